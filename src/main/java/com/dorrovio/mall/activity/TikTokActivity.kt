/*
 * Shows a swipeable vertical feed of product videos in a ViewPager2, with a single shared
 * VideoView that is moved into whichever page is selected. Pages come either from the product list
 * passed in at launch or from paged network requests: pull-to-refresh goes back to page 1 and
 * pull-up loads the next page. When launched with a list and a product id, the pager first opens
 * on that product, and the first fetched page is appended after dropping products already shown.
 * Page-change callbacks drive playback, preloading of nearby pages and the proxy cache's idle or
 * scrolling state. Lifecycle callbacks pause, resume and release the player, cache, preloader and
 * pending requests.
 */
package com.dorrovio.mall.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.PageBean
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.mall.R
import com.dorrovio.mall.adapter.TiktokAdapter
import com.dorrovio.mall.util.tiktok.TikTokController
import com.chad.library.adapter.base.BaseViewHolder
import xyz.doikki.videoplayer.player.VideoView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.core.StringDecoder
import app.api.ProductApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.hideErrorView
import app.core.impl.ui.showErrorView
import app.core.impl.util.AppConfig
import app.util.DisplayUtils
import app.core.feature.video.player.KeplerInfo
import app.core.feature.video.player.ProxyCache
import app.core.feature.video.player.RenderViewFactory
import app.core.feature.video.player.VideoViewHelper
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmField

@RouterAnno(path = "tiktok")
class TikTokActivity : BaseAct() {
    private val pageSize = 10
    /**
     * Injected by Component.inject in onCreate from the launch attribute "checkProductId". When it
     * is non-null, the pager opens on the matching entry of products, and the first network page
     * is merged into the list instead of replacing it.
     */
    @JvmField
    @AttrValueAutowiredAnno("checkProductId")
    var checkProductId: String? = null

    /**
     * Launch list shown before any network page arrives. It is read with !! whenever
     * checkProductId is set, so the two arrive together, and both are cleared once the first page
     * has been merged.
     */
    @JvmField
    @AttrValueAutowiredAnno("data")
    var products: ArrayList<ProductBean>? = null
    private val preloadHelper = KeplerInfo()
    /**
     * One player for the whole feed; playPosition re-parents it into the selected page's
     * container.
     */
    var videoView: VideoView? = null

    private val disposables = CompositeDisposable()
    /**
     * Adapter position of the page whose video is playing. onPageSelected compares against it to
     * avoid restarting the same page, and the proxy cache receives it on every scroll state
     * change.
     */
    private var currentPosition = 0
    private lateinit var adapter: TiktokAdapter
    private lateinit var vvp: ViewPager2
    private lateinit var swipeLayout: SwipeLayout
    private lateinit var proxyCache: ProxyCache
    private lateinit var controller: TikTokController
    /**
     * Checked at the start of loadData and cleared when a request completes or fails.
     */
    private var loading = false
    /**
     * Next page number to request: incremented in onComplete and reset to 1 by pull-to-refresh.
     */
    private var page = 1


    /**
     * Fetches page `page` and merges it into the adapter. On page 1 with checkProductId set,
     * fetched products whose product_id matches any launch product are dropped, the rest are
     * appended, and the launch state is cleared. On page 1 without it, the list is replaced and
     * position 0 starts playing and preloading. Later pages are appended. Because page advances
     * only in onComplete, a failed request retries the same page.
     */
    @SuppressLint("CheckResult")
    private fun loadData() {
        if (loading) return
        ApiClient.instance
                .create<ProductApi>(ProductApi::class.java)
                .getBaoKuanList(page, pageSize)
                .compose(Transformers.transformer())
                .subscribe(object : Observer<DataBean<PageBean<ProductBean>>> {
                    override fun onNext(bean: DataBean<PageBean<ProductBean>>) {
                        val productBeans = bean.data.datas
                        // A null or empty page leaves the adapter unchanged, but onComplete still
                        // advances page.
                        if (productBeans != null && !productBeans.isEmpty()) {
                            if (page == 1) {
                                if (checkProductId != null) {
                                    // For example, a launch list [A, B] and a fetched page [B, C]
                                    // leave [C], so the adapter ends as [A, B, C] with no second
                                    // B.
                                    productBeans.removeAll { fetched -> products!!.any { it.product_id == fetched.product_id } }
                                    adapter.addData(productBeans)
                                }else{
                                    adapter.setNewData(productBeans)
                                }
                                if (checkProductId == null) {
                                    playPosition(0)
                                    preloadPosition(0)
                                }else{
                                    // Clearing both means a later refresh to page 1 replaces the
                                    // list instead of merging into it.
                                    checkProductId = null
                                    products = null
                                }
                            } else {
                                adapter.addData(productBeans)
                            }
                        }
                    }

                    override fun onComplete() {
                        page++
                        hideLoading()
                        // Both finish calls run whichever gesture started the request, so
                        // whichever indicator is showing ends.
                        swipeLayout.finishRefresh(true)
                        swipeLayout.finishLoadMore(true)
                        loading = false
                        hideErrorView(this@TikTokActivity)
                    }

                    override fun onError(error: Throwable) {
                        loading = false
                        hideLoading()
                        swipeLayout.finishRefresh(false)
                        swipeLayout.finishLoadMore(false)
                        // The error view's retry calls loadData again with page unchanged.
                        showErrorView(this@TikTokActivity, error) { loadData() }
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        // Tracked so that onDestroy can dispose a request still in flight.
                        disposables.add(disposable)
                    }
                })
    }

    /**
     * Lays an image hint over the activity's content view for 2000 ms when AppConfig.swipeHint
     * allows it, then records that the hint was shown.
     */
    private fun showSwipeHint() {
        // check show hint
        if (AppConfig.swipeHint.shouldShow()) {
            val root = findViewById<ViewGroup>(android.R.id.content)
            val imageView = ImageView(this@TikTokActivity)
            // 129 dp of padding on the left and right narrows the hint image inside the full-width
            // view.
            val padding = DisplayUtils.dp2px(this@TikTokActivity, 129f)
            imageView.setPadding(padding, 0, padding, 0)
            imageView.setImageResource(R.drawable.mall_change_video)
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.decode("Qk1WXEFZbVBc")))
            root.addView(imageView)
            // Removal is posted on the root so it runs on the UI thread after 2000 ms.
            root.postDelayed(RemoveViewTask(root, imageView), 2000)
            AppConfig.swipeHint.markShown()
        }
    }

    /**
     * Creates the shared looping player and its TikTokController. playPosition dereferences both
     * when it plays, so this must run before any play starts.
     */
    private fun initVideoPlayer() {
        videoView = VideoView(this)
        videoView!!.setLooping(true)
        videoView!!.setRenderViewFactory(RenderViewFactory.create())
        controller = TikTokController(this)
        videoView!!.setVideoController(controller)
    }

    /**
     * Binds the pager and the refresh layout, seeds the adapter with the launch list if one was
     * given, and wires the page and refresh callbacks.
     */
    override fun initViews() {
        vvp = findViewById(R.id.vvp)
        swipeLayout = findViewById(R.id.swipeLayout)
        // Keeps up to 4 pages attached on each side of the current one, so neighbouring view
        // holders exist for preloading and for the lookups in playPosition.
        vvp.setOffscreenPageLimit(4)
        adapter = TiktokAdapter()
        if (products != null) {
            adapter.setNewData(products)
        }
        vvp.adapter = adapter
        vvp.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER)
        vvp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // lastPosition is the page that was current when a drag started; isBackward records
            // whether the drag moved toward a lower position.
            private var lastPosition = 0
            private var isBackward: Boolean = false
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // currentPosition starts at 0, so the first selection of page 0 returns here.
                // loadData or onCreate start page 0 themselves.
                if (position == currentPosition) return
                playPosition(position)
                preloadPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = vvp.getCurrentItem()
                }
                // Any state other than idle, whether dragging or settling, reports scrolling to
                // the proxy cache with the playing position and the direction.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    proxyCache.setIdle(currentPosition, isBackward)
                } else {
                    proxyCache.setScrolling(currentPosition, isBackward)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position is the page at the leading edge, so it falls below lastPosition only
                // when dragging toward an earlier page. For example, dragging back from page 3
                // reports 2, which sets isBackward to true.
                if (position == lastPosition) return
                isBackward = position < lastPosition
            }
        })
        // Load-more runs only on an explicit pull-up, not automatically at the end of the list.
        swipeLayout.setEnableAutoLoadMore(false)
        swipeLayout.resetNoMoreData()
        swipeLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            // With no launch product id pending, page 1 replaces the list and restarts playback at
            // position 0.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData()
            }
        })
    }

    override fun onBackPressed() {
        // The player gets the first chance to consume back; the activity finishes only when the
        // player returns false.
        if (videoView != null && videoView!!.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the code below, which reads checkProductId and products.
        Component.inject(this)
        setContentView(R.layout.mall_tiktok)
        findViewById<View>(R.id.backIv).setOnClickListener { onBackPressed() }
        proxyCache = ProxyCache.create(this)
        // The request starts before initViews and initVideoPlayer, which set up the adapter,
        // swipeLayout and player that its callbacks use.
        loadData()
        initViews()
        initVideoPlayer()
        // Opens on the first launch product with the matching id. Index 0 is played directly
        // because it is already the current item, so no new selection fires; any other index goes
        // through setCurrentItem and onPageSelected. If no id matches, nothing plays until a page
        // is selected.
        if (checkProductId != null) {
            val size = products!!.size
            var i = 0
            while (i <size) {
                if (checkProductId == products!![i].product_id) {
                    if (i == 0) {
                        playPosition(0)
                        preloadPosition(0)
                    } else {
                        vvp.setCurrentItem(i, false)
                    }
                    break
                }
                i++
            }
        }else{
            // Without a launch list, the loading indicator stays until loadData completes or
            // fails.
            showLoading()
        }
    }

    /**
     * Disposing the pending requests stops their callbacks from touching views after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (videoView != null) {
            videoView!!.release()
        }
        proxyCache.release()
        disposables.dispose()
        preloadHelper.release()
    }

    override fun onPause() {
        // Pauses the player and the preloader together; onResume restarts both.
        super.onPause()
        if (videoView != null) {
            videoView!!.pause()
        }
        preloadHelper.pause()
    }

    override fun onResume() {
        super.onResume()
        if (videoView != null) {
            videoView!!.resume()
        }
        preloadHelper.resume()
    }

    /**
     * Moves the shared player into the view holder at position and plays its video through the
     * proxy cache. ViewPager2's first child is its internal RecyclerView. If that holder is not
     * laid out yet, the lookup is retried every 300 ms until it is. The player is released and
     * reset before it is added at index 0 of the new container, so it sits beneath the page's
     * other views.
     */
    private fun playPosition(position: Int) {
        val itemView: RecyclerView? = vvp.getChildAt(0) as RecyclerView
        var helper = itemView?.findViewHolderForLayoutPosition(position) as BaseViewHolder?
        if (helper == null) {
            itemView?.postDelayed({playPosition(position)}, 300)
        }else {
            val playerContainer = helper.getView<ViewGroup>(R.id.container)
            videoView!!.release()
            VideoViewHelper.reset(videoView)
            val productBean = adapter.getItem(position)
            val proxyUrl = proxyCache.getProxyUrl(productBean!!.videoInfo.zhiboUrl)
            videoView!!.setUrl(proxyUrl)
            // Registers this page's tiktok_View with the controller each time the page is played.
            controller.addControlComponent(helper.getView(R.id.tiktok_View), true)
            playerContainer.addView(videoView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)))
            videoView!!.start()
            // Set only after start, so onPageSelected's skip check compares against the page that
            // is actually playing.
            currentPosition = position
        }
    }

    /**
     * 预加载
     */
    private fun preloadPosition(position: Int) {
        preloadHelper.preload(position, vvp)
    }
}
