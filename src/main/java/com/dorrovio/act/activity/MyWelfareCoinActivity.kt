package com.dorrovio.act.activity

import android.os.Bundle

import com.dorrovio.act.R
import com.dorrovio.act.adapter.MyFlbAdapter
import com.dorrovio.common.activity.BaseAct
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router

import app.core.StringDecoder
import app.core.api.EveryDayApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy

import kotlinx.android.synthetic.main.act_activity_mywelfarecoin.*

/**
 * 我的福利币
 */
@RouterAnno(path = "my_welfare", interceptorNames = ["user.login"])
class MyWelfareCoinActivity : BaseAct() {
    private val adapter = MyFlbAdapter()
    private var page = 1
    private var rule: String? = null
    private fun requestData() {
        val observable =
            ApiClient.getApi(EveryDayApi::class.java)
                .getMyAllFlb(page)
                .compose(Transformers.ioComputation())
                .bindUntilDestroy(this@MyWelfareCoinActivity)
        observable.subscribe({
            swipeLayout.isRefreshing = false
            val data = it.data
            flbnumberTv.text = data.coin
            rule = data.rule
            if (data.lists.isNullOrEmpty()) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
            if (page == 1) {
                adapter.setNewData(data.lists)
            } else {
                adapter.addData(data.lists)
            }
            page++
        }, {
            swipeLayout.isRefreshing = false
            adapter.loadMoreFail()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_activity_mywelfarecoin)
        recycler.adapter = adapter
        titleBar.inflateMenu(R.menu.refresh)
        titleBar.setNavigationOnClickListener {
            finish()
        }
        titleBar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_refresh) {
                if (rule?.isNotBlank() == true) {

                    Router.with(this@MyWelfareCoinActivity)
                        .host(StringDecoder.decode(""))
                        .path(StringDecoder.decode(""))
                        .putString(StringDecoder.decode(""), rule!!)
                        .putString(StringDecoder.decode(""),StringDecoder.decode( ""))
                        .navigate()
                }

                return@setOnMenuItemClickListener true
            } else {
                return@setOnMenuItemClickListener false
            }
        }
        requestData()
        swipeLayout.setOnRefreshListener {
            page = 1
            requestData()
        }
        adapter.setOnLoadMoreListener({
            requestData()
        }, recycler)
    }
}
