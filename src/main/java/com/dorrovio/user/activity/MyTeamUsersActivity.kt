/*
 * Shows a paged list of team members filtered by `type`, loading pages from UserApi.getTeamPersons
 * into TeamUsersAdapter. The first page loads in onCreate and later pages come through the
 * adapter's load-more callback. Pull-to-refresh resets savedPage to 1, so that response replaces
 * the list. savedPage is the shared cursor: each success advances it and a failure leaves it
 * unchanged. Tapping an item's expand view fetches that item's detail once, then toggles it open
 * or closed.
 */
package com.dorrovio.user.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.core.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.util.DateFormatter
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.user.R
import com.dorrovio.user.adapter.TeamUsersAdapter
import com.dorrovio.common.view.ntf.NtfEmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmField

/**
 * Navigation to this route first passes through the interceptor named user.login.
 */
@RouterAnno(
    path = "team_person_list",
    host = "user",
    interceptorNames = ["user.login"]
)
class MyTeamUsersActivity : BaseAct() {

    /**
     * Component.inject in onCreate fills this from the "type" attribute before the first loadUsers
     * runs, and it is sent unchanged with every list request.
     */
    @JvmField
    @AttrValueAutowiredAnno("type")
    var type: String? = ""

    //RecyclerView适配器
    private var adapter: TeamUsersAdapter = TeamUsersAdapter()
    /**
     * loadUsers reads only savedPage and savedPageSize; the two initial fields just keep the
     * starting values.
     */
    var initialPage = 0
    var initialPageSize = 0
    var savedPage = 0
    var savedPageSize = 0

    private fun initPaging() {
        initialPage = DateFormatter.defaultPage()
        initialPageSize = DateFormatter.defaultPageSize()
        savedPage = initialPage
        savedPageSize = initialPageSize
    }

    /**
     * After a refresh savedPage is 1, so the response replaces the list and savedPage becomes 2.
     * The next load-more then requests page 2 and appends it.
     */
    private fun loadUsers() {
        val userServers = ApiClient.service.create(UserApi::class.java)
        val observable = userServers.getTeamPersons(savedPage, savedPageSize, type)
        observable.compose(Transformers.ioScheduler()).bindUntilDestroy(this).subscribe(Consumer {
            findViewById<SwipeLayout>(R.id.swipeLayout).isRefreshing = false
            val content = it.data.datas
            val meta = it.data.meta
            // The empty view is attached on the first empty response and is never replaced.
            if ((content == null || content.isEmpty()) && adapter.emptyView == null) {
                val emptyView = NtfEmptyView(this)
                adapter.emptyView = emptyView
            }
            // On the last page, load-more is ended so the adapter stops calling loadUsers.
            if (meta.isLast) adapter.loadMoreEnd()
            else adapter.loadMoreComplete()
            if (savedPage == 1) adapter.setNewData(content)
            else adapter.addData(content)
            savedPage++
        }, Consumer {
            // savedPage is not advanced here, so a retried load-more requests the same page again.
            findViewById<SwipeLayout>(R.id.swipeLayout).isRefreshing = false
            adapter.loadMoreFail()
        }
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_my_team_users)
        Component.inject(this)
        initPaging()
        findViewById<RecyclerView>(R.id.recycler).also {
            it.setAdapter(adapter)
            adapter.setOnLoadMoreListener(::loadUsers, findViewById(R.id.recycler))
        }
        findViewById<SwipeLayout>(R.id.swipeLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                savedPage = 1
                loadUsers()
            }
        })
        loadUsers()

        adapter.setOnItemChildClickListener { itemAdapter, view, p ->
            when (view.id) {
                R.id.expandView -> {
                    val usersBean = adapter.getItem(p) ?: return@setOnItemChildClickListener
                    // Detail is fetched only while it is null. After a success it is cached on the
                    // bean, so later taps just toggle. A failure leaves it null, so the next tap
                    // retries.
                    if (usersBean.detail == null) {
                        showLoading()
                        ApiClient.service.create(UserApi::class.java).getTeamPersonDetails(usersBean.id.toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                hideLoading()
                                usersBean.detail = it.data
                                //条目未被复用时才切换展开状态
                                if (view.tag == usersBean.id) {
                                    usersBean.isExpand = !usersBean.isExpand
                                    itemAdapter.notifyItemChanged(p)
                                }
                            }, Consumer {
                                hideLoading()
                            })
                    } else {
                        usersBean.isExpand = !usersBean.isExpand
                        itemAdapter.notifyItemChanged(p)
                    }
                }
            }
        }
    }
}
