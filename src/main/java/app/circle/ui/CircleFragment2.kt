/*
 * Shows a paged list of circle items with pull-to-refresh and load-more, and can pop up a
 * three-page guide overlay once the view is set up. A refresh, a load-more request and a switch to
 * logged-in all go through loadData, which fetches with the current pageIndex. A response for page
 * 1 replaces the adapter data, and later responses append to it. The response's min_id then
 * becomes the next pageIndex, so pageIndex is the state these paths share: refresh and login reset
 * it to 1 first, while load-more reuses whatever the last response left.
 */
package app.circle.ui

import android.annotation.SuppressLint
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.circle.rxerror.GuidePagerAdapter
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.hideErrorPage
import app.core.impl.ui.setClickDebounced
import app.core.impl.ui.showErrorPage
import app.ui.fragment.BaseListFragment
import com.dorrovio.circle.R
import com.dorrovio.circle.adapter.CircleAdapter
import com.dorrovio.circle.bean.CircleBean
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.view.layout.SwipeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import app.circle.CircleService
import app.core.impl.util.AppConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer

class CircleFragment2 : BaseListFragment() {

    /**
     * Value sent to getCircleList, where 1 means a fresh first page whose results replace the
     * list; after each successful load it holds the server's min_id rather than a counter.
     */
    private var pageIndex = 1
    /**
     * One adapter for the fragment's lifetime: initView attaches it to the recycler and wires its
     * load-more callback, and onStart sets its login callback.
     */
    private val adapter = CircleAdapter()

    /**
     * Assigned only when GuideRunnable runs, and reassigned on every run; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var guideRoot: View
    private lateinit var guideOne: View
    private lateinit var guideTwo: View
    private lateinit var guideThree: View
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * posted work runs on that thread.
     */
    private var handler: Handler? = Handler()
    private val guideRunnable = GuideRunnable()

    override fun onStart() {
        super.onStart()
        adapter.setOnLoginChanged { isLogin ->
            if (isLogin) {
                requireView().findViewById<SwipeLayout>(R.id.swipeLayout).setRefreshing(true)
                pageIndex = 1
                loadData()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_featurn

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler).setAdapter(adapter)
        requireView().findViewById<SwipeLayout>(R.id.swipeLayout).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the success branch call setNewData instead of appending.
                pageIndex = 1
                loadData()
            }
        })
        // Load-more leaves pageIndex unchanged, so it requests the min_id stored by the previous
        // response.
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadData()
            }
        }, requireView().findViewById<RecyclerView>(R.id.recycler))
        // The guide keeps appearing until its "no more" button clears this flag; the close buttons
        // do not.
        if (AppConfig.guideStore.isGuideNeeded()) {
            // Posted rather than run inline, so the popup is built only after initView has
            // returned.
            handler?.post(guideRunnable)
        }
    }

    override fun loadData() {
        val observable = ApiClient.create(CircleService::class.java)
            .getCircleList(pageIndex)
            .compose(Transformers.io())
        observable.bindUntilDestroy(this)
            .subscribe(Consumer<DataBean<CircleBean>> {
                // The spinner is stopped first, whether or not the response carries items.
                requireView().findViewById<SwipeLayout>(R.id.swipeLayout).setRefreshing(false)
                hideErrorPage(this)
                val product = it.data.products

                // A null or empty product list ends load-more; otherwise the footer goes back to
                // idle so the next scroll to the end can request again.
                if (product == null || product.isEmpty())
                    adapter.loadMoreEnd()
                else
                    adapter.loadMoreComplete()

                // Example: a refresh sets pageIndex to 1, so setNewData replaces the list; if that
                // response has min_id 57, the next load-more requests 57 and addData appends.
                if (pageIndex == 1)
                    adapter.setNewData(it.data.products)
                else
                    adapter.addData(it.data.products)

                pageIndex = it.data.min_id
            }, Consumer {
                // On failure pageIndex is unchanged, so the retry action on the error page repeats
                // the same request.
                requireView().findViewById<SwipeLayout>(R.id.swipeLayout).setRefreshing(false)
                adapter.loadMoreFail()
                showErrorPage(this, it, retryAction = {
                    loadData()
                })
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 用户指导界面
     */
    inner class GuideRunnable : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            val views = ArrayList<View>()
            // Every run inflates fresh views, so each shown popup has its own pager and buttons.
            guideRoot = View.inflate(context!!, R.layout.college_view_guide, null)
            guideOne = View.inflate(context!!, R.layout.college_view_guide_one, null)
            guideTwo = View.inflate(context!!, R.layout.college_view_guide_two, null)
            guideThree = View.inflate(context!!, R.layout.college_view_guide_three, null)
            // The page order here fixes which dot lights: page 0 goes with iv1, page 1 with iv2
            // and page 2 with iv3.
            views.add(guideOne)
            views.add(guideTwo)
            views.add(guideThree)
            val viewPagerAdapter = GuidePagerAdapter(views, context!!)
            guideRoot.findViewById<ViewPager>(R.id.viewPager).setAdapter(viewPagerAdapter)
            guideRoot.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Dots follow the position reported while scrolling. That is the leftmost visible
                // page, so swiping back from 1 to 0 switches the dot at once, while swiping
                // forward from 0 keeps it on 0 until the pager settles.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    when (position) {
                        0 -> {
                            guideRoot.findViewById<ImageView>(R.id.iv1)
                                .setImageResource(R.drawable.college_viewpager_point_select)
                            guideRoot.findViewById<ImageView>(R.id.iv2)
                                .setImageResource(R.drawable.college_viewpager_point_unselect)
                            guideRoot.findViewById<ImageView>(R.id.iv3)
                                .setImageResource(R.drawable.college_viewpager_point_unselect)

                        }
                        1 -> {
                            guideRoot.findViewById<ImageView>(R.id.iv1)
                                .setImageResource(R.drawable.college_viewpager_point_unselect)
                            guideRoot.findViewById<ImageView>(R.id.iv2)
                                .setImageResource(R.drawable.college_viewpager_point_select)
                            guideRoot.findViewById<ImageView>(R.id.iv3)
                                .setImageResource(R.drawable.college_viewpager_point_unselect)
                        }
                        2 -> {
                            guideRoot.findViewById<ImageView>(R.id.iv1)
                                .setImageResource(R.drawable.college_viewpager_point_unselect)
                            guideRoot.findViewById<ImageView>(R.id.iv2)
                                .setImageResource(R.drawable.college_viewpager_point_unselect)
                            guideRoot.findViewById<ImageView>(R.id.iv3)
                                .setImageResource(R.drawable.college_viewpager_point_select)
                        }
                    }
                }

                // Left empty because the dot state is already set in onPageScrolled.
                override fun onPageSelected(position: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // A full-screen popup created focusable; turning clipping off lets it extend past the
            // screen bounds.
            val window = PopupWindow(guideRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            window.isClippingEnabled=false
            // Placed at the top-left with no gravity, using guideRoot itself as the parent view.
            window.showAtLocation(guideRoot, Gravity.NO_GRAVITY, 0, 0)

            // Each page's close button only dismisses the popup, so the stored flag still asks for
            // the guide next time.
            val guideXOne: ImageView = guideOne.findViewById(R.id.imgClose1)
            setClickDebounced(guideXOne) {
                window.dismiss()
            }
            val guideXTwo: ImageView = guideTwo.findViewById(R.id.imgClose2)
            setClickDebounced(guideXTwo) {
                window.dismiss()
            }
            val guideXThree: ImageView = guideThree.findViewById(R.id.imgClose3)
            setClickDebounced(guideXThree) {
                window.dismiss()
            }
            val guideNoMore: ImageView = guideThree.findViewById(R.id.imgNoMore)
            // Only this button on the last page turns the guide off before dismissing.
            setClickDebounced(guideNoMore) {
                AppConfig.guideStore.setGuideNeeded(false)
                window.dismiss()
            }
        }

    }
}
