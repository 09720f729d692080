/*
 * Screen routed at "jd" that shows a search entry, a horizontal strip of platform shortcuts loaded
 * from IndexApi, and a tabbed pager with one PddFragment per injected tab pair. onCreate sets the
 * layout, runs Component.inject to fill the route fields, and then builds the pager, which also
 * starts the platform request. Click, error and scroll handling is delegated to small listener and
 * consumer classes that receive this activity.
 */
package com.dorrovio.mall.activity

import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.mall.R
import com.dorrovio.mall.adapter.JdCenterPlatformAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.core.adapter.ViewPagerAdapter
import app.api.IndexApi
import app.core.impl.ui.Transformers
import app.core.impl.ui.autoDisposeObservable
import app.core.impl.ui.setOnClick
import app.core.impl.net.ApiClient
import app.core.mall.activity.AppBarOffsetListener
import app.core.mall.activity.PlatformErrorConsumer
import app.core.mall.activity.FabClickAction
import app.core.mall.activity.JdPlatformConsumer
import app.core.mall.activity.BannerItemClickListener
import app.core.mall.activity.SearchClickAction
import app.mall.fragment.PddFragment
import kotlin.Pair
import kotlin.jvm.JvmField
import kotlin.jvm.internal.Ref

@RouterAnno(path = "jd")
class JDActivity : BaseAct() {

    /**
     * Filled by Component.inject from the "data" route attribute; each pair's first value is the
     * PddFragment argument and its second the tab title.
     */
    @AttrValueAutowiredAnno("data")
    @JvmField
    public var tabPairs: ArrayList<Pair<String, String>>? = null

    @AttrValueAutowiredAnno("waytitle")
    @JvmField
    public var wayTitle: String = ""

    /**
     * Loads the platform list; the Rx subscription is disposed with this activity's lifecycle, and
     * errors go to PlatformErrorConsumer.
     */
    private fun subscribeData() {

        ApiClient.instance.create(IndexApi::class.java)
                .getJdInitData()
                .compose(Transformers.factory.applySchedulers())
                .autoDisposeObservable(this)
                .subscribe(
                        JdPlatformConsumer(this),

                        PlatformErrorConsumer
                )
    }


    private fun setupViewPager() {
        // Starts the asynchronous platform request; the pager below is built without waiting for
        // it.
        subscribeData()


        val fragments = arrayListOf<Fragment>()
        val titles = arrayListOf<String>()

        // A null tabPairs leaves both lists empty, so the pager has no pages; two pairs give two
        // fragments and two titles in matching order.
        this.tabPairs?.forEach {
            fragments += PddFragment.newInstance(it.first)
            titles += it.second
        }

        findViewById<ViewPager>(R.id.viewPager)
                .adapter = ViewPagerAdapter(
                supportFragmentManager, fragments, titles
        )
        // The adapter is set first because the tab layout builds its tabs from the pager's adapter
        // titles.
        findViewById<SlidingTabLayout>(R.id.tabLayout)
                .setViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    /**
     * Fades from fully opaque to fully transparent.
     */
    val alphaAnimation: Animation = AlphaAnimation(1f, 0f)
    private val itemNames = arrayListOf<String>()

    fun showPlatformList(list: List<CommonJumpBean>) {
        val bannerAdapter = JdCenterPlatformAdapter().apply {
            this.setNewData(list)
        }
        // One span with horizontal orientation lays the items out in a single row that scrolls
        // sideways.
        val layoutManager = GridLayoutManager(this, 1).apply {
            this.orientation = GridLayoutManager.HORIZONTAL
        }
        findViewById<RecyclerView>(R.id.bannerRecycler).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.bannerRecycler).adapter = bannerAdapter
        bannerAdapter.setOnItemClickListener(BannerItemClickListener(this, bannerAdapter))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_index_jd)
        // Must run before setupViewPager, which reads tabPairs; without it the pager would get no
        // tabs.
        Component.inject(this)

        findViewById<TextView>(R.id.jdSearchTv)
                .setOnClick(SearchClickAction(this))

        setupViewPager()

        // A mutable int box starting at 0 and shared with the offset listener, so a value can
        // carry over between offset callbacks.
        val currentOffset = Ref.IntRef()
        currentOffset.element = 0
        findViewById<AppBarLayout>(R.id.appBar)
                .addOnOffsetChangedListener(AppBarOffsetListener(this, currentOffset))

        findViewById<FloatingActionButton>(R.id.fab)
                .setOnClick(FabClickAction(this))

    }

}
