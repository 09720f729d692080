/*
 * Shows a paged withdrawal history, filtered by an integer passed through newInstance, with
 * pull-to-refresh and load-more. Refresh sets the inherited pageNum to 1 and calls loadData, while
 * load-more calls loadData through LoadMoreRelay. Each success replaces the rows for page 1 or
 * appends them otherwise, then increments pageNum, so after a success the counter names the next
 * page to request.
 */
package app.user.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.common.view.ntf.NtfEmptyView
import com.dorrovio.user.R
import com.dorrovio.user.adapter.WithdrawRecordAdapter
import app.core.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.hideErrorPage
import app.core.impl.ui.showErrorPage
import app.ui.fragment.BaseListFragment
import app.core.StringDecoder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 提现记录
 */
class WithdrawRecordFragment : BaseListFragment() {

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_withdraw_record
    }

    companion object {
        /**
         * Same key as the type argument in OrderTypeFragment, but here the value is stored as an
         * Int.
         */
        val ARG_KEY = StringDecoder.decode("FQ0fCA==")
        /**
         * Stores type as an Int under ARG_KEY. loadData reads it back with a default of 0, so a
         * Bundle lacking the key queries with 0.
         */
        fun newInstance(type: Int): WithdrawRecordFragment {
            val fragment = WithdrawRecordFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_KEY, type)
            }
            return fragment
        }
    }

    private val adapter = WithdrawRecordAdapter()
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        adapter.setOnLoadMoreListener(
            LoadMoreRelay(action = this::loadData),
            requireView().findViewById(R.id.recycler)
        )
        requireView().findViewById<SwipeLayout>(R.id.swipeLayout).setOnRefreshListener(object :
            OnRefreshListener {

            override fun onRefresh(refreshlayout: RefreshLayout) {
                pageNum = 1
                loadData()
            }
        })
    }

    override fun loadData() {
        ApiClient.shared.create(UserApi::class.java)
            .getWithdrawHistory(pageNum,pageSize, requireArguments().getInt(ARG_KEY, 0))
            .compose(Transformers.create())
            .bindUntilDestroy(this@WithdrawRecordFragment)
            .subscribe(fun(data) {
                requireView().findViewById<SwipeLayout>(R.id.swipeLayout).setRefreshing(false)
                hideErrorPage()
                val meta = data.data.meta
                val datas = data.data.datas
                if (meta.isLast) adapter.loadMoreEnd() else adapter.loadMoreComplete()
                if (pageNum == 1) {
                    adapter.setNewData(datas)
                    // Checking emptyView for null keeps a single empty view across repeated empty
                    // first pages.
                    if (datas.isNullOrEmpty() && adapter.emptyView == null) {
                        val emptyView = NtfEmptyView(requireContext())
                        emptyView.setMsg(StringDecoder.decode("h8bOi+/ht8/egc/6jdvAku7C"))
                        adapter.emptyView = emptyView
                    }
                } else {
                    adapter.addData(datas)
                }
                // For example, a refresh loads page 1 and sets pageNum to 2, and the next
                // load-more fetches page 2. A failure skips this step, so a retry repeats the same
                // page.
                pageNum++
            }, fun(e) {
                requireView().findViewById<SwipeLayout>(R.id.swipeLayout).setRefreshing(false)
                adapter.loadMoreFail()
                // The retry only reruns loadData. Because pageNum did not advance, it requests the
                // page that failed again.
                showErrorPage(e) {
                    loadData()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
