package com.dorrovio.act.activity

import android.os.Bundle

import com.dorrovio.act.R
import com.dorrovio.act.adapter.MyHbAdapter
import com.dorrovio.common.activity.BaseAct
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router

import app.core.StringDecoder
import app.core.api.EveryDayApi
import app.core.impl.util.ClickDebouncer
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy

import kotlinx.android.synthetic.main.act_activity_myhb.*

/**
 * 我的红包
 */
@RouterAnno(path = "my_hb", interceptorNames = ["user.login"])
class MyHbActivity : BaseAct() {
    private var page = 1
    private var rule: String? = null
    private var money: String = StringDecoder.decode("")
    private val adapter = MyHbAdapter()

    private fun requestData() {
        val observable = ApiClient.getApi(EveryDayApi::class.java)
                .getMyRedPage(page)
            .compose(Transformers.ioComputation())
            .bindUntilDestroy(this@MyHbActivity)
        observable.subscribe({
            swipeLayout.isRefreshing = false
            adapter.run {
                val data = it.data
                if (data.lists.isNullOrEmpty()) {
                    loadMoreEnd()
                } else {
                    loadMoreComplete()
                }
                if (page == 1) {
                    rule = data.rule
                    moneyTv.text = "¥${data.money}"
                    money = data.money
                    setNewData(data.lists)
                } else {
                    addData(data.lists)
                }
                page++
            }
        }, {
            swipeLayout.isRefreshing = false
            adapter.loadMoreFail()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_activity_myhb)
        recycler.adapter = adapter
        // 提现
        ClickDebouncer.setOnClick(drawTv) {
            Router.with(this@MyHbActivity)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .putString(StringDecoder.decode(""),money)
                .navigate()
        }

        titleBar.inflateMenu(R.menu.refresh)
        titleBar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_refresh) {
                if (rule?.isNotBlank() == true) {
                    Router.with(this@MyHbActivity)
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
        swipeLayout.setOnRefreshListener {
            page = 1
            requestData()
        }
        adapter.setOnLoadMoreListener({
            requestData()
        }, recycler)
    }

    override fun onStart() {
        super.onStart()
        page = 1
        requestData()
    }
}
