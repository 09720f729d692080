/*
 * Shows a paged list of schools for the routed id, loading further pages as the user scrolls and
 * starting over on pull-to-refresh. The page counter is shared state: loadData requests the
 * current page and advances it after each success, while refresh resets it to 1. A like event
 * listener keeps each item's like flag and count in step with like events, and it lives from
 * onCreate to onDestroy.
 */
package com.dorrovio.circle.activity

import android.os.Bundle
import app.core.StringDecoder
import app.circle.CircleService
import app.core.impl.event.LikeEventBus
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroySingle
import app.core.impl.ui.hideErrorView
import app.core.impl.ui.showErrorView
import com.dorrovio.circle.R
import com.dorrovio.circle.adapter.SchoolAdapter
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.jump.JumpUtil
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.android.synthetic.main.college_activity_schoollist.*

@RouterAnno(
    // 圈子的
    host = "circle",
    path = "school_list"
)
class SchoolListActivity : BaseAct() {
    @AttrValueAutowiredAnno("title")
    @JvmField
    var title = ""

    @AttrValueAutowiredAnno("id")
    @JvmField
    var listId: String = ""


    // Next page to request. It starts at 1 and is bumped after every successful load, even an
    // empty one.
    var page = 1


    val adapter = SchoolAdapter()

    // Registered in onCreate, removed in onDestroy.
    private var likeListener: ((String, Int) -> Unit)? = null

    private fun loadData() {

        ApiClient.create(CircleService::class.java)
            .getSchools(page, listId)
            .compose(Transformers.ioScheduler())
            .bindUntilDestroySingle(this)
            .subscribe(
                {
                    swipeLayout.isRefreshing = false
                    hideErrorView()
                    val data = it.data
                    // A null or empty page ends load-more; any other result lets the adapter ask
                    // for the next page.
                    if (data == null || data.isEmpty()) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                    // Page 1 replaces the list (first load or refresh); later pages are appended.
                    if (page == 1) {
                        adapter.setNewData(data)

                    } else {
                        adapter.addData(data)

                    }
                    page++
                },
                {
                    swipeLayout.isRefreshing = false
                    // The page counter is left unchanged, so the retry below asks for the same
                    // page again.
                    adapter.loadMoreFail()
                    showErrorView(it) {
                        loadData()
                    }
                }
            )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before title is shown and before loadData uses listId.
        Component.inject(this)
        setContentView(R.layout.college_activity_schoollist)
        titleBar.title = title
        recycler.adapter = adapter

        loadData()

        swipeLayout.setOnRefreshListener { lay ->
            page = 1
            loadData()
        }


        adapter.setOnLoadMoreListener(this::loadData, recycler)

        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                // Overwrites the item's desc with a decoded constant before handing the item to
                // JumpUtil.
                item.desc = StringDecoder.decode("EhcHAhwEAA0HFwY=")
                JumpUtil.jump(this, item)
            }
        }

        // For each item whose id matches the event, applies the new like flag and moves like_num
        // by one. For example, is_like 0 with 5 likes and an event of 1 gives 6, while a repeated
        // event with the same flag changes nothing.
        likeListener = LikeEventBus.register { t, u ->
            val data = adapter.data
            data.forEachIndexed { index, any ->
                any as CommonJumpBean
                if (any.id == t) {
                    if (any.is_like != u) {
                        any.is_like = u
                        if (u == 1) {
                            any.like_num += 1
                        } else {
                            any.like_num -= 1
                        }

                        adapter.notifyItemChanged(index)
                    }


                }
            }


        }
    }

    override fun onDestroy() {
        // Unregisters before super so no further events reach this screen's adapter.
        likeListener?.let { LikeEventBus.unregister(it) }
        super.onDestroy()
    }
}
