/*
 * Shows a paged list of notices of one category, fetched through UserApi. loadNotices asks for the
 * page held in pageIndex, then either replaces or extends the adapter's data, then moves pageIndex
 * on. Pull-to-refresh resets pageIndex to 1, and the adapter's load-more callback reuses whatever
 * value it holds. Tapping an item that has a jump key passes its title, key and URL to JumpUtil.
 */
package com.dorrovio.ntf.activity

import android.os.Bundle
import app.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import com.dorrovio.common.jump.JumpUtil
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.ntf.R
import com.dorrovio.ntf.activity.adapter.NtfOrderAdapter
import com.dorrovio.ntf.view.XEmptyView
import com.xiaojinzi.component.anno.RouterAnno
import com.dorrovio.common.activity.BaseAct
import kotlinx.android.synthetic.main.activity_notice.*

@RouterAnno(path = "ntf_act")
class NtfActActivity : BaseAct() {

    private val adapter = NtfOrderAdapter()
    // The 1-based page to request next. It goes up by one after each successful response, so once
    // page 1 returns, load-more asks for page 2.
    private var pageIndex = 1

    private fun loadNotices() {
        // first argument selects the notice category
        ApiClient.instance.create(UserApi::class.java)
            .getNtfMessages(2, pageIndex, pageSize)
            .compose(Transformers.ioToMain())
            .bindUntilDestroy(this)
            .subscribe(
                { resp ->
                    swipeLayout.isRefreshing = false
                    val datas = resp.data.datas
                    // An empty or missing page tells the adapter there is nothing more to load. On
                    // page 1 the empty view is also set up, once, and kept for later refreshes.
                    if (datas.isNullOrEmpty()) {
                        if (pageIndex == 1 && adapter.emptyView == null) {
                            adapter.emptyView = XEmptyView(baseAct)
                        }
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                    // Page 1 replaces the whole list, which is how a refresh drops earlier pages.
                    // Later pages are added to the end.
                    if (pageIndex == 1) {
                        adapter.setNewData(datas)
                    } else {
                        adapter.addData(datas)
                    }
                    pageIndex++
                },
                {
                    swipeLayout.isRefreshing = false
                    // pageIndex is left as it is here, so a retried load-more asks for the same
                    // page again.
                    adapter.loadMoreFail()
                }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice)
        recycler.adapter = adapter
        swipeLayout.setOnRefreshListener {
            pageIndex = 1
            loadNotices()
        }
        adapter.setOnLoadMoreListener({
            loadNotices()
        }, recycler)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                if (!it.jumpKey.isNullOrEmpty()) {
                    val bean = CommonJumpBean()
                    bean.title = it.sendTitle
                    bean.jumpKey = it.jumpKey
                    bean.jumpUrl = it.jumpUrl
                    JumpUtil.jump(baseAct, bean)
                }
            }
        }
        // First load, of page 1.
        loadNotices()
    }
}
