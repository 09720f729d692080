/*
 * Builds a tabbed screen with one pager page for each (argument, title) pair passed in through the
 * "data" route attribute, and a sideways banner strip filled from the categories endpoint.
 * initTabs starts the category request, then fills the ViewPager and binds the SlidingTabLayout to
 * it. When the request succeeds, showBannerItems installs a fresh adapter holding the chosen
 * banners. An AppBarLayout offset listener shows the floating button once the bar is scrolled up
 * and hides it when the bar is fully open, and tapping the button opens the bar again.
 */
package com.dorrovio.mall.activity

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.adapter.ViewPagerAdapter as TabPagerAdapter
import app.user.api.CommonApi
import app.core.impl.ui.Transformers
import app.core.impl.ui.autoDispose
import app.core.impl.ui.onClick
import app.core.impl.net.ApiClient
import app.mall.fragment.PddFragment as LinkageFragment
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

@RouterAnno(path = "wph")
class WphActivity : BaseAct() {

    @AttrValueAutowiredAnno("waytitle")
    @JvmField
    var wayTitle = ""


    /**
     * Each pair's first value goes to LinkageFragment.create and its second becomes the tab title;
     * when null, the pager gets no pages.
     */
    @AttrValueAutowiredAnno("data")
    @JvmField
    var dataList: ArrayList<Pair<String, String>>? = null

    /**
     * Alpha runs from 1 (opaque) to 0 (transparent).
     */
    val fadeAnimation: Animation = AlphaAnimation(1f, 0f)

    private fun loadCategories() {

        // The empty error callback drops failures, so the banner strip stays without an adapter.
        ApiClient.create(CommonApi::class.java).categories()
            .compose(Transformers.createSingleTransformer())
            .autoDispose(this)
            .subscribe({

                val bannerList = mutableListOf<CommonJumpBean>()
                // Only entries whose classify_id equals MallEnum.CLASSIFY_QUAN are kept, in
                // response order; each one's banner is collected.
                for (productBean in it.result()) {

                    if (productBean.classify_id == MallEnum.CLASSIFY_QUAN) {
                        bannerList.add((productBean as Category).banner)
                    }

                }
                // Called even when nothing matched, which leaves an empty strip.
                showBannerItems(bannerList)

            }, { })
    }


    private fun initTabs() {

        // The request is asynchronous, so the banners can appear after the tabs are built.
        loadCategories()


        val fragmentList = mutableListOf<Fragment>()
        val tabTitles = arrayListOf<String>()
        dataList?.let {
            for (pair in it) {
                // Fragments and titles are added in step, so tab i shows fragment i.
                fragmentList.add(LinkageFragment.create(pair.first))
                tabTitles.add(pair.second)
            }
        }


        findViewById<ViewPager>(R.id.viewPager).adapter = TabPagerAdapter(
            supportFragmentManager,
            fragmentList,
            tabTitles
        )
        // This must come after the adapter is set, because the tab layout builds its tabs from the
        // pager's adapter.
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager))

    }

    private val tabTitles = ArrayList<String>()

    /**
     * Each call makes a new adapter. A one-span GridLayoutManager set to horizontal gives a single
     * row that scrolls sideways.
     */
    fun showBannerItems(strings: List<CommonJumpBean>) {

        val centerPlatformAdapter = PddCenterPlatformAdapter()
        centerPlatformAdapter.setNewData(strings)
        val layoutManager = GridLayoutManager(this, 1)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.bannerRecycler).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.bannerRecycler).adapter = centerPlatformAdapter
        centerPlatformAdapter.setOnItemClickListener { _, _, pos ->
            JumpHelper.jump {
                var mtBean =
                    centerPlatformAdapter.getItem(pos)!!
                // Opens the tapped banner's jumpUrl in a web view, using its title.
                toWebView(mtBean.jumpUrl, mtBean.title, false)
            }
        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_index_wph)
        Component.inject(this)

        // 设置搜索框
        val searchIv = findViewById<TextView>(R.id.wphSearchTv)
        searchIv.onClick {
            jump {
                toWphSearch()
            }
        }

        initTabs()

        var offset = 0
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBar)
        // The offset is 0 when the bar is fully open and negative once it scrolls up, for example
        // -40, which shows the button. Below KITKAT the visibility is left unchanged.
        appBarLayout.addOnOffsetChangedListener { _, _offset ->
            offset = _offset
            if (offset < 0) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    findViewById<FloatingActionButton>(R.id.fab).visibility = View.VISIBLE
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    findViewById<FloatingActionButton>(R.id.fab).visibility = View.GONE
                }

            }
        }


        val fab = findViewById<FloatingActionButton>(R.id.fab)
        fab.onClick {
            // Opening the bar brings the offset back to 0, so the listener above then hides the
            // button.
            findViewById<AppBarLayout>(R.id.appBar).setExpanded(true)
        }

    }
}
