/*
 * Holds the product detail screen's handlers. Each one keeps a reference to ProductDetailActivity
 * and mostly calls back into it. Loading runs through ProductMapper, which turns missing data into
 * an error, and then ProductSuccess, which stores the product and fills the screen. Buying goes
 * through the activity's onBuyClick and ends in BuyInfoSuccess or BuyInfoError. Handlers fed by
 * the JS bridge are Runnables posted to the main thread, and several clicks reuse one another to
 * reach the same shop, share or VIP routes.
 */
package app.core.mall.detail

import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.core.impl.router.ProductNavigator
import app.core.impl.ui.loadImage
import app.core.impl.util.ToastUtils
import app.shop.mall.navigate.creator.CreatorFactory
import com.dorrovio.mall.util.navigate.RouterType
import app.share.dialog.ShareDialog
import cn.bingoogolapple.bgabanner.BGABanner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrovio.common.bean.CouponBean
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.http.exception.InvalidException
import com.dorrovio.common.http.exception.TaobaoNotBindException
import com.dorrovio.common.util.share.ShareImageUtil
import com.dorrovio.common.util.third.AlibcUtil
import com.dorrovio.common.view.LollipopFixedWebView
import com.dorrovio.mall.activity.ProductDetailActivity
import com.google.android.material.appbar.AppBarLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import com.xiaojinzi.component.impl.Router
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.mall_activity_product_detail.*

/*
 * The product detail page's callbacks (ProductDetailActivity names them): clicks, the product and
 * buy-link answers, the banner, the JS-bridge hand-overs to the main thread and the web view stub.
 */

/** The shop's other products (route "store_discounts"). */
class AllStoreClick(val act: ProductDetailActivity, val bean: ProductBean) : () -> Unit {
    override fun invoke() {
        // The whole bean is passed as a Serializable extra, so ProductBean must stay serializable
        // for this route to work.
        Router.with(act).path("store_discounts").putSerializable("product", bean).navigate()
    }
}

/** The shop row: the same shop page as [AllStoreClick]. */
class ShopClick(val act: ProductDetailActivity, val bean: ProductBean) : View.OnClickListener {
    /**
     * Each click builds a fresh AllStoreClick, so both paths go through the same route code.
     */
    override fun onClick(v: View?) = AllStoreClick(act, bean).invoke()
}

/** Pull-to-refresh only while the app bar is fully open. */
class AppBarOffsetListener(val act: ProductDetailActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout?, offset: Int) {
        // The offset is 0 when the bar is fully open and negative as it collapses; at -40, for
        // example, refresh is off, so a pull does not fight the collapse.
        act.swipeLayout.isEnabled = offset >= 0
    }
}

/** A banner page shows its image. */
class BannerAdapter(val act: ProductDetailActivity, val list: MutableList<String>?) : BGABanner.Adapter<ImageView, String> {
    override fun fillBannerItem(banner: BGABanner, itemView: ImageView, model: String?, position: Int) {
        // The model may be null; loadImage decides what a null URL shows.
        itemView.loadImage(model)
    }
}

/** The banner's page changes (the page count shows in the title bar's subtitle). */
class BannerPageChange(val act: ProductDetailActivity, val list: MutableList<String>?) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // For example, the first of five images shows "1/5"; with a null list the count shows 0.
        act.titleBar.subtitle = "${position + 1}/${list?.size ?: 0}"
    }
}

/** Buy: the login and platform checks, then the buy link. */
class BuyClick(val act: ProductDetailActivity, val bean: ProductBean) : View.OnClickListener {
    /**
     * The bean is not used; the whole buy flow lives in the activity.
     */
    override fun onClick(v: View?) = act.onBuyClick()
}

/** Receive the coupon: the same flow as buying. */
class ReceiveClick(val act: ProductDetailActivity, val bean: ProductBean) : View.OnClickListener {
    /**
     * It calls the same activity method as BuyClick, so coupon and buy follow one path.
     */
    override fun onClick(v: View?) = act.onBuyClick()
}

/** The buy link arrived: opened on the product's platform. */
class BuyInfoSuccess(val act: ProductDetailActivity) : Consumer<DataBean<CouponBean>> {
    override fun accept(t: DataBean<CouponBean>) {
        // A late answer after the screen starts closing is dropped, so nothing opens on a dying
        // activity.
        if (act.isFinishing) return
        // The activity's type picks the platform creator; it is attached to the activity, given
        // the coupon data, and then jumps.
        CreatorFactory.create(RouterType.formRouterType(act.type)).attach(act).bind(t.data).jump()
    }
}

/** No buy link: a Taobao account not yet bound is sent to bind it; other failures are shown. */
class BuyInfoError(val act: ProductDetailActivity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // As on success, an answer that comes while the screen is closing is ignored.
        if (act.isFinishing) return
        if (t is TaobaoNotBindException) {
            // Authorising the Taobao account is what lets a later buy attempt succeed; no toast is
            // shown in this case.
            AlibcUtil.authorize(act)
        } else {
            ToastUtils.show(t.message)
        }
    }
}

/** The Taobao description page found by the JS bridge: loaded for its pictures. */
class DescUrlRunnable(val act: ProductDetailActivity, val url: String) : Runnable {
    /**
     * The description URL goes to the activity's showMessage, on the thread this Runnable is
     * posted to.
     */
    override fun run() = act.showMessage(url)
}

/** The Taobao mobile description page found by the JS bridge: loaded for its pictures. */
class ModuleUrlRunnable(val act: ProductDetailActivity, val url: String?) : Runnable {
    /**
     * Same as DescUrlRunnable, except the URL here may be null.
     */
    override fun run() = act.showMessage(url)
}

/** Detail images read by the JS bridge, shown on the main thread. */
class ImageListRunnable(val act: ProductDetailActivity, val urls: ArrayList<String>) : Runnable {
    /**
     * Posting this Runnable moves the bridge's image list onto the main thread before the views
     * change.
     */
    override fun run() = act.showTags(urls)
}

/** Detail pictures parsed from the page, shown on the main thread. */
class PicListRunnable(val act: ProductDetailActivity, val urls: ArrayList<String>) : Runnable {
    /**
     * It uses the same showTags path as ImageListRunnable, for pictures parsed from the page.
     */
    override fun run() = act.showTags(urls)
}

/** Back to the top. */
class FabClick(val act: ProductDetailActivity) : () -> Unit {
    override fun invoke() {
        // Both steps are needed: the list scrolls back and the collapsed header opens again, which
        // also turns pull-to-refresh back on.
        act.recycler.scrollToPosition(0)
        act.mAppBarLayout.setExpanded(true)
    }
}

/** The home tab (route "home"). */
class HomeTvClick(val act: ProductDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The home route is opened with no position extra, unlike UpgradeClick.
        Router.with(act).path("home").navigate()
    }
}

/** The title bar's share item shares like the share button. */
class MenuItemClick(val act: ProductDetailActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // It shares whatever product ProductSuccess last stored on the activity.
        ShareClick(act, act.product).invoke()
        return true
    }
}

/** PDD authorised: fetch the buy link. */
class PddAuthCallback(val act: ProductDetailActivity) : () -> Unit {
    /**
     * Once PDD is authorised, the same buy-link request runs that the buy button would make.
     */
    override fun invoke() = act.loadBuyInfo()
}

/** The detail answer: the product, or an [InvalidException] when the server has none. */
class ProductMapper(val act: ProductDetailActivity, val type: Int, val id: String?) :
    Function<DataBean<ProductBean>, ObservableSource<ProductBean>> {
    override fun apply(t: DataBean<ProductBean>): ObservableSource<ProductBean> {
        // Missing data becomes an InvalidException error, which ends the chain before
        // ProductSuccess; type and id are not read here.
        val bean = t.data ?: return Observable.error(InvalidException())
        return Observable.just(bean)
    }
}

/** Shows the loaded product: details, banner, detail images and related goods. */
class ProductSuccess(val act: ProductDetailActivity) : Consumer<ProductBean> {
    override fun accept(t: ProductBean) {
        // The product is stored first, so handlers that read act.product, such as the share menu,
        // see the new one.
        act.product = t
        act.showContent()
        act.showDetail(t)
        act.showHistory(t.headImgs)
        // Related goods are requested only after the detail loads, and they arrive later through
        // the presenter's view.
        act.presenter.loadRelated(t)
        act.showMessage(null)
    }
}

/** Pull to refresh reloads the product. */
class RefreshListener(val act: ProductDetailActivity) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * A refresh reloads with the id, type and source the activity already holds, not with the
     * loaded bean.
     */
    override fun onRefresh() = act.loadProduct(act.productId, act.type, act.fromSource)
}

/** Shares the product's link on the platform picked. */
class ShareClick(val act: ProductDetailActivity, val bean: ProductBean) : () -> Unit {
    override fun invoke() {
        val dialog = ShareDialog(act)
        dialog.setOnShareListener { type ->
            val web = UMWeb(bean.clickUrl ?: bean.itemUrl)
            web.title = bean.title
            // Any share type other than QQ and WX_CIRCLE goes to a WeChat chat.
            val media = when (type) {
                ShareImageUtil.ShareType.QQ -> SHARE_MEDIA.QQ
                ShareImageUtil.ShareType.WX_CIRCLE -> SHARE_MEDIA.WEIXIN_CIRCLE
                else -> SHARE_MEDIA.WEIXIN
            }
            // The share runs only after the user picks a platform in the dialog, not when the
            // dialog opens.
            ShareAction(act).setPlatform(media).withMedia(web).share()
        }
        dialog.show()
    }
}

/** A similar product opens its own detail. */
class SimilarItemClick(val act: ProductDetailActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Taps on items that are not ProductBean, or when there is no adapter, are ignored.
        val bean = adapter?.getItem(position) as? ProductBean ?: return
        ProductNavigator.navigate(act, bean)
    }
}

/** Upgrading is done on the VIP page: the home screen's VIP tab (position 2, DiscoverFragment). */
class UpgradeClick(val act: ProductDetailActivity, val bean: ProductBean) : () -> Unit {
    override fun invoke() {
        // The "position" extra of 2 picks the home screen's tab to open.
        Router.with(act).path("home").putInt("position", 2).navigate()
    }
}

/** The "upgrade to earn more" link: the VIP page, as [UpgradeClick]. */
class UpClick(val act: ProductDetailActivity, val bean: ProductBean) : () -> Unit {
    /**
     * It builds an UpgradeClick and runs it, so every upgrade link goes to one route.
     */
    override fun invoke() = UpgradeClick(act, bean).invoke()
}

/** The second "upgrade" link: the VIP page, as [UpgradeClick]. */
class Up2Click(val act: ProductDetailActivity, val bean: ProductBean) : () -> Unit {
    /**
     * This is also the same route as UpgradeClick.
     */
    override fun invoke() = UpgradeClick(act, bean).invoke()
}

/** The web view stub inflated: the page's web view (for the JS bridge) is kept. */
class ViewStubInflateListener(val act: ProductDetailActivity) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        // The stub's layout must inflate a LollipopFixedWebView; anything else makes this cast
        // throw.
        act.webView = inflated as LollipopFixedWebView
    }
}
