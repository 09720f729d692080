/*
 * Lists notices of another category with the same paging. loadNotices fetches the page in page,
 * replaces the list on page 1 and adds to it otherwise. Both load-more and pull-to-refresh drive
 * it. Loading starts in onStart rather than onCreate, so each time the screen becomes visible
 * again the list restarts from page 1. At the same time, the title-bar item that opens
 * notification settings is shown or hidden depending on whether notifications are already on.
 * Items with a jump key open their target through JumpUtil.
 */
package com.dorrovio.ntf.activity

import android.os.Bundle
import app.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.util.system.notice.NoticeSettings
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.jump.JumpUtil
import com.dorrovio.common.view.ntf.NtfEmptyView
import com.dorrovio.ntf.R
import com.dorrovio.ntf.activity.adapter.NtfOrderAdapter
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.android.synthetic.main.activity_ntf_def.*

// intercept login
@RouterAnno(path = "ntf_all", interceptorNames = ["user.login"])
class NtfDefActivity : BaseAct() {

    private val adapter = NtfOrderAdapter()

    private fun loadNotices() {
        // first argument selects the notice category
        ApiClient.instance.create(UserApi::class.java)
            .getNtfMessages(1, page, pageSize)
            .compose(Transformers.ioToMain())
            .bindUntilDestroy(this)
            .subscribe(
                { resp ->
                    swipeLayout.isRefreshing = false
                    val datas = resp.data.datas
                    if (datas.isNullOrEmpty()) {
                        // Only the first page can bring up the empty view. An empty later page
                        // just ends load-more and leaves the loaded items on screen.
                        if (page == 1) {
                            if (adapter.emptyView == null) {
                                adapter.emptyView = NtfEmptyView(baseAct)
                            }
                        }
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                    // Calling setNewData on page 1 throws away older pages, so the reload in each
                    // onStart does not repeat items.
                    if (page == 1) {
                        adapter.setNewData(datas)
                    } else {
                        adapter.addData(datas)
                    }
                    // The page only advances on success. The error branch stops the spinner and marks
                    // load-more as failed, so the next attempt requests the same page.
                    page++
                },
                {
                    swipeLayout.isRefreshing = false
                    adapter.loadMoreFail()
                }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ntf_def)
        recycler.adapter = adapter
        swipeLayout.setOnRefreshListener {
            // Reset before loading, so the refresh fetches the first page and replaces the list.
            page = 1
            loadNotices()
        }
        adapter.setOnLoadMoreListener({
            loadNotices()
        }, recycler)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                // Tapping an item without a jump key does nothing.
                if (!it.jumpKey.isNullOrEmpty()) {
                    val bean = CommonJumpBean()
                    bean.title = it.sendTitle
                    bean.jumpKey = it.jumpKey
                    bean.jumpUrl = it.jumpUrl
                    JumpUtil.jump(baseAct, bean)
                }
            }
        }
        // The listener returns true only for action_open_notice, which marks that click as
        // handled. Any other id returns false.
        titleBar.inflateMenu(R.menu.open_notice)
        titleBar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_open_notice) {
                // When the user comes back from the settings screen, onStart runs again and
                // initToolbarMenu hides this item once notices are turned on.
                NoticeSettings.open(this)
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
    }

    private fun initToolbarMenu() {
        // The safe calls mean nothing happens if the menu or the item is absent.
        titleBar.menu?.findItem(R.id.action_open_notice)?.isVisible = !NoticeSettings.isOpened(this)
    }

    override fun onStart() {
        super.onStart()
        // On first launch onStart runs after onCreate, so this is also the first load.
        page = 1
        loadNotices()
        initToolbarMenu()
    }

}
