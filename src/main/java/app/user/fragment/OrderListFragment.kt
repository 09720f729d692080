package app.user.fragment

import android.os.Bundle
import app.core.StringDecoder
import app.ui.fragment.BaseFragment
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.hideErrorPage
import app.core.impl.ui.showErrorPage
import app.core.impl.util.KeyboardUtils
import app.core.api.UserApi
import com.dorrovio.common.view.ntf.NtfEmptyView
import com.dorrovio.user.R
import com.dorrovio.user.adapter.OrderAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.user_fragment_order_list.*

class OrderListFragment : BaseFragment() {

    companion object {
        fun newInstance(
            userId: String?,
            itemId: Int,
            keyword: String?,
            type: Int
        ): OrderListFragment {
            val args = Bundle()
            args.putString(argType, userId)
            args.putInt(argItemId, itemId)
            args.putString(argKeyword, keyword)
            args.putInt(StringDecoder.decode(""), type)
            val fragment =
                OrderListFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmField
        val argType = StringDecoder.decode("")
        @JvmField
        val argItemId = StringDecoder.decode("")
        @JvmField
        val argKeyword = StringDecoder.decode("")
    }

    override fun getLayoutId(): Int = R.layout.user_fragment_order_list

    private val adapter = OrderAdapter()
    private var userId: String? = null
    private var itemId = 0
    private var keyword: String? = null
    private var orderType = 0

    fun initViews() {
        recycler.adapter = adapter
        swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                loadOrders()
            }
        })
        adapter.setOnLoadMoreListener({
            loadOrders()
        }, recycler)
    }

    fun loadOrders() {
        userId = arguments!!.getString(argType)
        itemId = arguments!!.getInt(argItemId)
        ApiClient.get(UserApi::class.java)
            .getOrderList(userId, itemId, keyword, orderType, pageNum, pageSize)
            .compose(Transformers.ioMain())
            .bindUntilDestroy(this)
            .subscribe({
                swipeLayout.isRefreshing = false
                hideErrorPage()
                val page = it.data
                val datas = page.datas
                val meta = page.meta
                if (meta.isLast) {
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }
                if (pageNum == 1) {
                    adapter.setNewData(datas)
                    if ((datas == null || datas.isEmpty()) && adapter.emptyView == null) {
                        val emptyView = NtfEmptyView(activity!!)
                        emptyView.setMsg(StringDecoder.decode(""))
                        adapter.emptyView = emptyView
                    }
                } else {
                    adapter.addData(datas)
                }
                pageNum++
            }, {
                swipeLayout.isRefreshing = false
                adapter.loadMoreFail()
                showErrorPage(it) { loadOrders() }
            })
    }

    fun search(keyword: String?) {
        this.keyword = keyword
        if (KeyboardUtils.isActive(activity)) {
            KeyboardUtils.hide(activity)
        }
        swipeLayout.isRefreshing = true
        pageNum = 1
        loadOrders()
    }

    override fun initData(savedInstanceState: Bundle?) {
        orderType = arguments!!.getInt(StringDecoder.decode(""))
        initViews()
        search(null)
    }
}
