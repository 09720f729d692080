/*
 * Shows a paged list of notices of a further category, ten per page. It handles pages the same way
 * as the other notice screens: page 1 replaces the list and later pages are added to it. pageIndex
 * is shared by three callers: the first load, pull-to-refresh (which resets it to 1) and the
 * adapter's load-more callback (which uses it as it is). Items on this screen have no click
 * handling.
 */
package com.dorrovio.ntf.activity

import android.os.Bundle
import app.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.view.ntf.NtfEmptyView
import com.dorrovio.ntf.R
import com.dorrovio.ntf.activity.adapter.NtfOrderAdapter
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.android.synthetic.main.activity_ntf_fans.*

@RouterAnno(path = "income_notice")
class NtfFansActivity : BaseAct() {

    private val adapter = NtfOrderAdapter()
    private var pageIndex = 1

    // Asks for pages of a fixed size of 10 rather than using pageSize.
    private fun loadNotices() {
        // first argument selects the notice category
        ApiClient.instance.create(UserApi::class.java)
            .getNtfMessages(4, pageIndex, 10)
            .compose(Transformers.ioToMain())
            .bindUntilDestroy(this)
            .subscribe(
                { resp ->
                    swipeLayout.isRefreshing = false
                    val datas = resp.data.datas
                    // If the first page is empty, the empty view is set up once. In every empty
                    // case, load-more is ended.
                    if (datas.isNullOrEmpty()) {
                        if (pageIndex == 1) {
                            if (adapter.emptyView == null) {
                                adapter.emptyView = NtfEmptyView(baseAct)
                            }
                        }
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                    if (pageIndex == 1) {
                        adapter.setNewData(datas)
                    } else {
                        adapter.addData(datas)
                    }
                    // This moves on even after an empty page. The error branch leaves pageIndex
                    // alone, so a failed page is requested again.
                    pageIndex++
                },
                {
                    swipeLayout.isRefreshing = false
                    adapter.loadMoreFail()
                }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ntf_fans)
        recycler.adapter = adapter
        swipeLayout.setOnRefreshListener {
            pageIndex = 1
            loadNotices()
        }
        adapter.setOnLoadMoreListener({
            loadNotices()
        }, recycler)
        loadNotices()
    }

}
