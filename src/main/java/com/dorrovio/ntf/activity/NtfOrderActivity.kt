/*
 * Shows a paged list of notification messages of type 3, with pull-to-refresh and load-more.
 * onCreate connects the refresh and load-more listeners and then starts the first load. Every
 * request goes through loadOrders, which reads and then advances the shared pageIndex. A refresh
 * sets pageIndex back to 1, so the next response replaces the adapter's data instead of adding to
 * it.
 */
package com.dorrovio.ntf.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.common.view.ntf.NtfEmptyView
import com.dorrovio.ntf.R
import com.dorrovio.ntf.activity.adapter.NtfOrderAdapter
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(path = "ntf_order")
class NtfOrderActivity : BaseAct() {

    private val adapter = NtfOrderAdapter()
    /**
     * Page number of the next request, starting at 1, and advanced after each successful response.
     */
    private var pageIndex = 1

    private fun loadOrders() {
        ApiClient.service
            .create(UserApi::class.java)
            .getNtfMessages(3, pageIndex, pageSize)
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe({ bean ->
                findViewById<SwipeLayout>(R.id.swipeLayout).isRefreshing = false
                bean.data.datas.let { list ->
                    if (list.isNullOrEmpty()) {
                        // An empty first page attaches the empty view, which is created only once
                        // and then reused on later refreshes.
                        if (pageIndex == 1) {
                            if (adapter.emptyView == null) {
                                adapter.emptyView = NtfEmptyView(baseAct)
                            }
                        }
                        // Ending load-more stops the adapter from asking for further pages once a
                        // page comes back empty.
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                    // Page 1 replaces the list and later pages are appended. For example, after a
                    // refresh pageIndex is 1, so setNewData runs, pageIndex becomes 2, and the
                    // next load-more appends page 2.
                    if (pageIndex == 1) {
                        adapter.setNewData(list)
                    } else {
                        adapter.addData(list)
                    }
                    pageIndex += 1
                }
            },{
                // On failure pageIndex stays the same, so a retried load-more asks for the same
                // page again.
                findViewById<SwipeLayout>(R.id.swipeLayout).isRefreshing = false
                adapter.loadMoreFail()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ntf_order)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        findViewById<SwipeLayout>(R.id.swipeLayout).setOnRefreshListener {
            pageIndex = 1
            loadOrders()
        }
        adapter.setOnLoadMoreListener({
            loadOrders()
        }, findViewById(R.id.recycler))
        loadOrders()
    }
}
