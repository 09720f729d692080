/*
 * Drives the home screen: initData loads the index, badge count and search hint, and wires click
 * handlers and an app bar scroll listener, while onStart reloads the notice strip each time. The
 * first index response builds the tab pages once into fragments and binds them to the tab layout
 * and ViewPager; later loads through refresh only update the hint and badge. Every request goes
 * through ApiClient, runs on the schedulers from Transformers and is bound to the fragment's
 * destroy. Most methods dereference view with !!, so they expect the fragment's view to exist.
 */
package app.home.ui

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.dorrovio.R
import com.dorrovio.common.bean.IndexBean
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.ui.activity.index.SearchActivity
import com.dorrovio.ui.activity.index.TypeActivity
import com.flyco.tablayout.SlidingTabLayout
import app.core.common.ext.setViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.marquee.dingrui.marqueeviewlib.MarqueeView
import com.xiaojinzi.component.impl.Router
import app.core.StringDecoder
import app.api.IndexApi
import app.api.MiscApi
import app.api.UserApi
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setClickDebounced
import app.ui.fragment.BaseFragment
import app.core.impl.net.ApiClient
import app.client.common.nav.WebNavigator
import app.client.common.util.model.MeViewModel
import e.c.i.n.sdk.umeng.UmengHelper
import app.mall.fragment.ProductListFragment
import app.client.mall.fragment.ProductFactory
import app.fragment.WebFragment
import java.util.ArrayList
import kotlin.math.abs

class HomeFragment : BaseFragment() {

    /**
     * Filled only by renderIndex; once it is non-empty, later index responses leave the tab pages
     * as built.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * One alpha animation from opaque to transparent, reused each time the title bar hides; its
     * duration is set to 400 ms before every start.
     */
    val fadeAnimation: Animation = AlphaAnimation(1f, 0f)

    /**
     * Created on first use, which is the first renderNotices call.
     */
    private val noticeModel: MeViewModel by lazy {
        MeViewModel()
    }

    private fun loadIndexData() {

        // Sends two independent requests: the index feeds the tabs and search hint, and errors are
        // dropped by the empty lambda.
        ApiClient.instance.getService(IndexApi::class.java)
                .loadIndex()
                .compose(Transformers.applySchedulers())
                .bindUntilDestroy(this)
                .subscribe({
                    val data = it.data
                    renderIndex(data)

                    val searchTv = view!!.findViewById<TextView>(R.id.searchTv)
                    // The search hint is set on every successful load, even when renderIndex
                    // returned early because the tabs already exist.
                    searchTv.text = data.index_header_search_title
                }, {})

        ApiClient.instance.getService(UserApi::class.java)
                .getNtfRedPoint()
                .compose(Transformers.applySchedulers())
                .bindUntilDestroy(this)
                .subscribe({
                    // Reads the count from the map under a decoded key. A null or non-positive
                    // count leaves the badge as it was, and a count above 99 is capped, so 150
                    // shows as "99".
                    var num = it.data[StringDecoder.decode("AhsaAwc3Kw4aBR4=")]
                    if (num != null && num > 0) {
                        if (num > 99) {
                            num = 99
                        }

                        // The badge becomes visible only here; only the noticeContent click hides
                        // it again.
                        view!!.findViewById<TextView>(R.id.noticeTv).visibility = View.VISIBLE

                        view!!.findViewById<TextView>(R.id.noticeTv).text = num.toString()
                    }
                })
    }

    override fun onStart() {
        super.onStart()
        // Notices reload on every start of the fragment, while the index loads only in initData
        // and refresh.
        loadJumpItems()
    }

    private fun loadJumpItems() {
        // Fetches the notice list with the argument 110 and hands it to renderNotices; errors are
        // dropped.
        ApiClient.instance.getService(MiscApi::class.java)
                .getNoticeList(110)
                .compose(Transformers.applySchedulers())
                .bindUntilDestroy(this)
                .subscribe({
                    renderNotices(it.data)
                }, {})
    }

    /**
     * MainActivity calls this after a notice: back to the first page, then the index, badge and
     * search hint are loaded again. Before the view exists there is nothing to refresh.
     */
    fun refresh() {
        if (view == null) return
        showFirstTab()
        // fragments is already filled by then, so this updates the hint and badge but does not
        // rebuild the tab pages.
        loadIndexData()
    }

    fun showFirstTab() {
        // Passing false jumps to page 0 without the smooth scroll animation.
        view!!.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0, false)
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState 保存实例状态
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Reports an analytics event with a decoded label before anything is loaded.
        UmengHelper.reportEventWithLabel(StringDecoder.decode("ERUICCwAMAwL"))

        loadIndexData()

        view!!.findViewById<LinearLayout>(R.id.searchLayout).setClickDebounced {
            this.openActivity(SearchActivity::class.java)
        }

        view!!.findViewById<ImageView>(R.id.xsjcTv).setClickDebounced {
            WebNavigator.openGuide(context!!)
        }
        view!!.findViewById<ImageView>(R.id.keFuTv).setClickDebounced {
            WebNavigator.openCustomerService(context!!)
        }

        view!!.findViewById<LinearLayout>(R.id.noticeContent).setClickDebounced {
            // Marks notifications read without waiting for the result and hides the badge at once.
            // Then it navigates through Router to a decoded host and path.
            ApiClient.instance.getService(UserApi::class.java)
                    .readNtf(0)
                    .compose(Transformers.applySchedulers())
                    .bindUntilDestroy(this)
                    .subscribe({}, {})

            view!!.findViewById<TextView>(R.id.noticeTv).visibility = View.INVISIBLE

            Router.with(context!!)
                    .host(StringDecoder.decode("DwAJ"))
                    .path(StringDecoder.decode("DwAJMhoGOwQW"))
                    .forward()
        }

        view!!.findViewById<ImageView>(R.id.typeIv).setClickDebounced {
            this.openActivity(TypeActivity::class.java)
        }

        // Both locals are captured by the listener below and keep their values across callbacks.
        // currentColor stays 0, so the first branch means the app bar is fully expanded.
        var currentColor = 0
        var searchWidth = 0

        view!!.findViewById<AppBarLayout>(R.id.appBar)
                .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout,
                                                                                   verticalOffset: Int ->
                    if (currentColor == verticalOffset) {
                        if (view!!.findViewById<LinearLayout>(R.id.titleBar).visibility == View.INVISIBLE) {
                            view!!.findViewById<LinearLayout>(R.id.titleBar).visibility = View.VISIBLE
                        }
                        view!!.findViewById<AppBarLayout>(R.id.appBar).setBackgroundResource(0)
                        return@OnOffsetChangedListener
                    }

                    if (searchWidth == 0) {
                        // The width is read on the first callback with a nonzero offset, once
                        // layout has run, and is kept after that.
                        searchWidth = view!!.findViewById<LinearLayout>(R.id.searchLayout).getWidth()
                    }

                    // 已滑动距离占可滑动总距离的比例
                    val scrollUnit = abs(verticalOffset).toFloat() /
                            view!!.findViewById<AppBarLayout>(R.id.appBar).totalScrollRange

                    //当滑动位移大于等于总长度时，显示实色
                    if (scrollUnit == 1f) {
                        // The bar fades only on the change from visible to invisible, so the
                        // animation is not restarted on each callback while the bar stays
                        // collapsed.
                        if (view!!.findViewById<LinearLayout>(R.id.titleBar).visibility == View.VISIBLE) {

                            fadeAnimation.duration = 400
                            view!!.findViewById<LinearLayout>(R.id.titleBar).startAnimation(fadeAnimation)
                            view!!.findViewById<LinearLayout>(R.id.titleBar).visibility = View.INVISIBLE
                        }

                        // Gives a solid background when fully collapsed; resource 0 in the other
                        // branch clears it back to transparent.
                        view!!.findViewById<AppBarLayout>(R.id.appBar).setBackgroundResource(R.drawable.shape_index_tool_bar_bg)
                    } else { // 否则恢复透明色
                        if (view!!.findViewById<LinearLayout>(R.id.titleBar).visibility == View.INVISIBLE) {
                            view!!.findViewById<LinearLayout>(R.id.titleBar).visibility = View.VISIBLE
                        }
                        view!!.findViewById<AppBarLayout>(R.id.appBar).setBackgroundResource(0)
                    }
                })

        view!!.findViewById<FloatingActionButton>(R.id.fab).setClickDebounced{
            for (i in 0..2) {
                // getChildAt counts the ViewPager's attached child views, not adapter positions.
                // Children that are absent, or that have no recycler, are skipped by the ?. chain.
                val recyclerView = view?.findViewById<ViewPager>(R.id.viewPager)?.getChildAt(i)?.
                findViewById<RecyclerView>(com.dorrovio.ad.R.id.recycler)
                recyclerView?.scrollToPosition(0)
            }
            view!!.findViewById<FloatingActionButton>(R.id.fab).visibility = View.INVISIBLE
        }
    }

    fun renderNotices(items: List<CommonJumpBean>?) {
        // Passes the notice items, which may be null, to MeViewModel.showNotices together with the
        // container, the marquee, the dismiss text and a decoded string.
        noticeModel.showNotices(items, this.view!!.findViewById<LinearLayout>(R.id.bottomNotice),
                view!!.findViewById<MarqueeView>(R.id.noticeView), view!!.findViewById<TextView>(R.id.kownTv), StringDecoder.decode("UEVf"))
    }

    internal fun renderIndex(index: IndexBean) {
        // Makes the build run once: any later call returns before touching the tabs.
        if (fragments.isEmpty().not()) {
            return
        }

        // One title per product type. The loop fills every slot, so no null is left when the array
        // reaches setViewPager.
        val index_types = arrayOfNulls<String>(index.product_type.size)

        for ((position, productType) in index.product_type.withIndex()) {

            // When show_img is 1 the thum field becomes the title, otherwise name does; !! throws
            // if the chosen field is null.
            index_types[position] = when (productType.show_img) {
                1 -> productType.thum!!
                else -> productType.name!!
            }

            // jumpPosition is matched against decoded strings to choose the page type. Any other
            // value becomes a product page.
            when (productType.jumpPosition) {

                StringDecoder.decode("hcj3hPPh") -> {
                    fragments.add(HomeTabFactory.instance.newInstance(index))
                }

                StringDecoder.decode("CUE=") -> fragments.add(WebFragment.FACTORY.newInstance(productType.jumpUrl, true))

                StringDecoder.decode("hvjzic7Iuvfygt7N") -> {
                    fragments.add(ProductListFragment.Factory.newInstance())
                }
                else -> {
                    productType.children?.forEach {
                        // Each child's cid is set to the parent's q before the children are handed
                        // to the product page.
                        it.cid = productType.q
                    }

                    fragments.add(
                            ProductFactory.factory.newInstance(productType.q, productType.children))

                }
            }
        }

        // Titles and fragments were appended in the same loop, so index i of each refers to the
        // same tab.
        view!!.findViewById<SlidingTabLayout>(R.id.tabLayout)
                .setViewPager(view!!.findViewById<ViewPager>(R.id.viewPager),
                        index_types, childFragmentManager, fragments)

        view!!.findViewById<ViewPager>(R.id.viewPager)
                .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    // The two banners autoplay only while page 0 is selected; the ?. calls skip
                    // any banner that is not in the view.
                    override fun onPageSelected(position: Int) {
                        if (position == 0) {
                            view?.findViewById<BGABanner>(R.id.topBanner)?.startAutoPlay()
                            view?.findViewById<BGABanner>(R.id.ztwBanner)?.startAutoPlay()
                        } else {
                            view?.findViewById<BGABanner>(R.id.topBanner)?.stopAutoPlay()
                            view?.findViewById<BGABanner>(R.id.ztwBanner)?.stopAutoPlay()
                        }
                    }
                })
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun useImmersionBar(): Boolean = true
}
