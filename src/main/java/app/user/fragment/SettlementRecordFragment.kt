/*
 * Shows a paged list of settlement records with pull-to-refresh and load-more. Both gestures lead
 * into loadData, which requests the page held in the inherited pageNum. On success it replaces or
 * appends adapter rows and then advances the counter. Refresh first resets the counter to 1, so
 * its response replaces the list.
 */
package app.user.fragment

import androidx.recyclerview.widget.RecyclerView
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.common.view.ntf.NtfEmptyView
import com.dorrovio.user.R
import com.dorrovio.user.adapter.SettlementRecordAdapter
import app.api.UserApi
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
 * 余额明细
 */
class SettlementRecordFragment : BaseListFragment() {

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_settlement_record
    }

    private val adapter = SettlementRecordAdapter()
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
        initLoad()
    }

    override fun loadData() {
        ApiClient.shared.create(UserApi::class.java)
            .getSettlementDetails(pageNum,pageSize)
            .compose(Transformers.create())
            .bindUntilDestroy(this@SettlementRecordFragment)
            .subscribe(fun(data) {
                requireView().findViewById<SwipeLayout>(R.id.swipeLayout).setRefreshing(false)
                hideErrorPage()
                val meta = data.data.meta
                val datas = data.data.datas
                // isLast ends load-more for this list. Otherwise the footer is reset, so scrolling
                // to the end fires LoadMoreRelay again for the next page.
                if (meta.isLast) adapter.loadMoreEnd() else adapter.loadMoreComplete()
                if (pageNum == 1) {
                    adapter.setNewData(datas)
                    // The empty view is built only when none is attached yet, so repeated empty
                    // first pages reuse the first one.
                    if (datas.isNullOrEmpty() && adapter.emptyView == null) {
                        val emptyView = NtfEmptyView(requireContext())
                        emptyView.setMsg(StringDecoder.decode("h8bOi+/ht8/egc/6jdvAku7C"))
                        adapter.emptyView = emptyView
                    }
                } else {
                    adapter.addData(datas)
                }
                // The counter advances only on success. After a refresh, page 1 loads and pageNum
                // becomes 2, and the next load-more asks for page 2 and leaves 3. A failed request
                // leaves pageNum as it was, so a retry fetches the same page.
                pageNum++
            }, fun(e) {
                requireView().findViewById<SwipeLayout>(R.id.swipeLayout).setRefreshing(false)
                // Marks the load-more footer as failed. The error page's retry reruns loadData
                // with the unchanged page number.
                adapter.loadMoreFail()
                showErrorPage(e) {
                    loadData()
                    initLoad()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initLoad() {

    }
}
