package com.dorrovio.mall.activity

import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.mall.R
import com.dorrovio.mall.adapter.PddCenterPlatformAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno

import app.core.adapter.ViewPagerAdapter
import app.api.IndexApi
import app.core.impl.ui.setOnClick
import app.core.impl.ui.Transformers
import app.core.impl.ui.autoDisposeObservable
import app.core.impl.net.ApiClient
import app.core.mall.activity.AppBarOffsetListener
import app.core.mall.activity.BannerItemClickListener
import app.core.mall.activity.FabClickAction
import app.core.mall.activity.PlatformErrorConsumer
import app.core.mall.activity.PlatformSuccessConsumer
import app.core.mall.activity.SearchClickAction
import app.mall.fragment.PddFragment

import kotlin.jvm.JvmField
import kotlin.jvm.internal.Ref

/**
 * 描述：拼多多
 */

@RouterAnno(path = "pdd")
class PddActivity : BaseAct() {

    @AttrValueAutowiredAnno("data")
    @JvmField
    var tabPairs: ArrayList<Pair<String, String>>? = null

    @AttrValueAutowiredAnno("waytitle")
    @JvmField
    var title: String = ""

    val fadeAnimation: Animation = AlphaAnimation(1f, 0f)
    private val tabTitles = ArrayList<String>()


    /**
     * 获取各种平台的数据
     */
    private fun loadPlatforms() {
        ApiClient.retrofit.create(IndexApi::class.java).getPddInitData()
           .compose(Transformers.factory.io())
           .autoDisposeObservable(this)
           .subscribe(
              PlatformSuccessConsumer(this),
              PlatformErrorConsumer
           )
    }

    /**
     * 初始化ViewPager
     */
    private fun setupViewPager() {
        loadPlatforms()
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        tabPairs?.forEach {
            titles.add(it.second)
            fragments.add(PddFragment.newInstance(it.first))
        }

        findViewById<ViewPager>(R.id.viewPager).adapter = ViewPagerAdapter(
            supportFragmentManager, fragments,
            titles
        )
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(
            findViewById<ViewPager>(
                R.id.viewPager
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_index_pdd)
        Component.inject(this)
        //搜索框点击
        setOnClick(
            findViewById<TextView>(R.id.pddSearchTv),
            SearchClickAction(this)
        )
        setupViewPager()
        val offset = Ref.IntRef()
        //监听appbar
        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(AppBarOffsetListener(this, offset))
        //悬浮按钮点击
        setOnClick(
            findViewById<FloatingActionButton>(R.id.fab),
            FabClickAction(this)
        )
    }

    fun showBannerList(data: List<CommonJumpBean>) {
        val adapter = PddCenterPlatformAdapter()
        adapter.setNewData(data)
        val layoutManager = GridLayoutManager(this, 1)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.bannerRecycler).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.bannerRecycler).adapter = adapter
        adapter.onItemClickListener = BannerItemClickListener(this, adapter)
    }
}
