package app.user.fragment

import android.os.Bundle
import app.core.StringDecoder
import app.ui.fragment.BaseListFragment
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.api.UserApi
import com.dorrovio.user.R
import com.dorrovio.user.adapter.IncomeAdapter
import com.dorrovio.user.bean.OrderResultBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.user_fragment_income_report.*

class IncomeReportFragment : BaseListFragment() {

    companion object {
        fun newInstance(userId: Int): IncomeReportFragment {
            val args = Bundle()
            args.putInt(argKey, userId)
            val fragment = IncomeReportFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmField
        val argKey = StringDecoder.decode("")
    }

    override fun getLayoutId(): Int = R.layout.user_fragment_income_report

    override fun initView() {
        swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
    }

    // Placeholder rows for when a result list comes back empty.
    private fun addMockResults(results: MutableList<OrderResultBean>) {
        results.add(
            OrderResultBean(
                StringDecoder.decode(""),
                1,
                0f
            )
        )
        results.add(
            OrderResultBean(
                StringDecoder.decode(""),
                2,
                0f
            )
        )
        results.add(
            OrderResultBean(
                StringDecoder.decode(""),
                3,
                0f
            )
        )
        results.add(
            OrderResultBean(
                StringDecoder.decode(""),
                4,
                0f
            )
        )
    }

    override fun loadData() {
        val userId = arguments!!.getInt(argKey, 0)
        ApiClient.get(UserApi::class.java)
            .getEstimateSelfBuyMoney(userId)
            .compose(Transformers.ioMain())
            .bindUntilDestroy(this)
            .subscribe(Consumer {
                swipeLayout.isRefreshing = false
                val data = it.data ?: return@Consumer
                incomeTv.text = data.getAllResult()
                val myResults: MutableList<OrderResultBean> = data.myOrderResult ?: mutableListOf()
                if (myResults.isNullOrEmpty()) {
                    addMockResults(myResults)
                }
                val myAdapter = IncomeAdapter()
                myAdapter.setNewData(myResults)
                myRecycler.adapter = myAdapter
                val teamResults: MutableList<OrderResultBean> = data.teamOrderResult ?: mutableListOf()
                if (teamResults.isNullOrEmpty()) {
                    addMockResults(teamResults)
                }
                val teamAdapter = IncomeAdapter()
                teamAdapter.setNewData(teamResults)
                teamRecycler.adapter = teamAdapter
            }, Consumer {
                swipeLayout.isRefreshing = false
            })
    }

    fun refresh() {
        loadData()
    }
}
