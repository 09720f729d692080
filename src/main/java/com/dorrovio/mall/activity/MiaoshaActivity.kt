package com.dorrovio.mall.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.product.mall.MiaoshaTypeBean
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.common.view.toolbar.MyToolBar
import com.dorrovio.mall.R
import com.dorrovio.mall.adapter.MiaoshaAdapter
import com.google.android.material.tabs.TabLayout
import com.xiaojinzi.component.anno.RouterAnno

import app.core.StringDecoder
import app.api.ProductApi
import app.core.impl.ui.Transformers
import app.core.impl.ui.autoDisposeObservable
import app.core.impl.net.ApiClient
import app.core.common.user.Session
import app.core.mall.activity.ClickAction
import app.core.mall.activity.ItemClickListener
import app.core.mall.activity.LoadMoreHelper
import app.mall.loadmore.LoadMoreInvoker as LoadMoreListener
import app.core.mall.activity.MenuItemListener
import app.core.mall.activity.MiaoshaErrorConsumer
import app.core.mall.activity.MiaoshaLoadSubscriber
import app.core.mall.activity.MiaoshaSuccessConsumer
import app.core.mall.activity.SafeHandler

@RouterAnno(path = "miao_sha")
class MiaoshaActivity : BaseAct(), TabLayout.OnTabSelectedListener {

    internal var types: List<MiaoshaTypeBean>? = null

    private var messageId = 0
    private var handler: Handler? = SafeHandler(this)

    internal var hourType: Int = -1
    internal val adapter: MiaoshaAdapter =
        MiaoshaAdapter()

    private var selectedIndex = -1

    override fun useDefaultStyle(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_index_miaosha)
        findViewById<RecyclerView>(R.id.recycler).setAdapter(adapter);
       loadList()
        findViewById<SwipeLayout>(R.id.swipeLayout).setOnRefresh(
            ClickAction(this))
        adapter.setOnLoadMoreListener(LoadMoreListener(LoadMoreHelper(this)), findViewById<RecyclerView>(R.id.recycler))
        adapter.setOnItemClickListener(
            ItemClickListener(this))
        if (Session.current.type == 3) {
            if (Session.current.count > 0)
                findViewById<TextView>(R.id.scanTv).visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Session.current.type == 3 && handler != null) {
            handler!!.removeMessages(messageId)

        }
        handler = null
    }

    override fun onResume() {
        super.onResume()
        if (Session.current.type == 3 && handler != null) {
            handler!!.removeMessages(messageId)
            handler!!.sendEmptyMessage(messageId)
        }
    }

    /**
     * 请求列表数据
     */
    internal fun loadList() {
       ApiClient.retrofit.create(ProductApi::class.java)
          .getSeckillDates(StringDecoder.decode("")).compose(Transformers.factory.io())
          .flatMap(MiaoshaLoadSubscriber(this)).autoDisposeObservable(this)
          .subscribe(MiaoshaSuccessConsumer(this),
             MiaoshaErrorConsumer(this)
          )
    }

    /**
     * 初始化标题
     */
    private fun setupToolbar() {
        findViewById<MyToolBar>(R.id.titleBar).inflateMenu(R.menu.white_share)
        findViewById<MyToolBar>(R.id.titleBar).setOnMenuItemClickListener(
            MenuItemListener(this))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        applySelectedTabStyle(tab)
        val index = tab?.position
        if (types != null) {
            hourType = types!![index!!].hour_type
            val layout = findViewById<SwipeLayout>(R.id.swipeLayout)
            layout.isRefreshing = true
            pageIndex = 1
            loadList()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        applyUnselectedTabStyle(tab)
    }

    private fun applyUnselectedTabStyle(tab: TabLayout.Tab?) {
        if (tab == null)
            return
        tab!!.customView?.findViewById<TextView>(R.id.timeTv)?.textSize = 18f
        tab!!.customView?.findViewById<TextView>(R.id.timeTv)
            ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
        tab!!.customView?.findViewById<TextView>(R.id.descTv)
            ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    private fun applySelectedTabStyle(tab: TabLayout.Tab?) {
        if (tab == null)
            return
        val customView = tab!!.customView
        customView?.findViewById<TextView>(R.id.timeTv)?.textSize = 18f
        customView?.findViewById<TextView>(R.id.timeTv)
            ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
        customView?.findViewById<TextView>(R.id.descTv)
            ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

}
