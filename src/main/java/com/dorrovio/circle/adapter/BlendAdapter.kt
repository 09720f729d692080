/*
 * Binds a multi-type list of BlendBean rows, each pairing a CircleContentBean with a product list,
 * into five row layouts, and runs the copy, share, download and paging work those rows trigger.
 * convert picks a bind method by view type; each bind method fills the holder's views and attaches
 * click handlers, many as separate action objects that call back through getContext, the invoke*
 * wrappers and the internal download methods. Downloads share loadingDialog and completedCount:
 * showLoadingDialog shows the dialog and resets the counter, Rx pipelines bump the counter and
 * update progress on the main thread, then mark success or failure. Most downloads first send a
 * user with no session to the login route, or one with a blank taobaoAdzoneId to
 * AlibcUtil.authorize.
 */
package com.dorrovio.circle.adapter

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.StringDecoder as StringCipher
import app.share.dialog.LoadingDialog
import app.share.dialog.ShareDialog
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.bindUntilDestroyFlowable
import app.core.impl.ui.bindUntilDestroySingle
import app.core.impl.ui.loadAvatarDefault
import app.core.impl.ui.loadHolderAvatar
import app.core.impl.ui.loadHolderImage
import app.core.impl.ui.loadHolderThumb
import app.core.impl.ui.setClickDebounced
import app.core.impl.ui.setHolderClickListener
import app.core.impl.net.ApiClient
import app.main.common.navigation.NavigatorHolder
import app.core.impl.util.AppConfig
import app.core.impl.util.ClickDebouncer
import app.core.common.util.FileLocator as FileStorage
import app.core.impl.util.ImageLoader
import app.core.common.util.FileLocator as TimedCache
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import app.core.common.util.clipboard.ClipboardHelper
import e.c.i.n.download.DownloadListener
import e.c.i.n.download.Downloader
import com.dorrovio.common.util.share.ShareImageUtil as ImageShareHelper
import app.core.common.util.share.ProductStorage
import app.circle.CircleService
import app.core.impl.util.DateFormatter as TimeFormatter
import com.dorrovio.circle.R
import com.dorrovio.circle.bean.BlendBean
import com.dorrovio.circle.bean.CircleContentBean
import com.dorrovio.circle.view.ImageNineGridView
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.util.share.ShareImageUtil
import com.dorrovio.common.util.third.AlibcUtil
import com.dorrovio.common.view.layout.NineGridTestLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class BlendAdapter : BaseMultiItemQuickAdapter<BlendBean, BaseViewHolder>(null) {

    companion object {
        /** The adapter's context, for its action objects. */
        @JvmStatic
        fun getContext(adapter: BlendAdapter): Context = adapter.mContext
    }

    /** The context the adapter's views live in (its activity). */
    val context: Context get() = mContext

    /**
     * Created lazily by showLoadingDialog and reused by every download afterwards, so it stays
     * null until the first download starts; dismissDialogRunnable may only be posted after that.
     */
    internal var loadingDialog: LoadingDialog? = null
    /**
     * Progress counter shared by all download pipelines; showLoadingDialog sets it back to 0 and
     * each pipeline increments it as steps finish.
     */
    internal var completedCount: Int = 0
    /**
     * Invoked with true after the login route reports success and AppConfig says the user is
     * authorized; set through setLoginCallback.
     */
    internal var loginCallback: ((Boolean) -> Unit)? = null
    /**
     * Main-thread handler, used to post dismissDialogRunnable two seconds after a download ends.
     */
    internal var handler: Handler? = ToastUtils.helper.mainHandler()
    /**
     * Dismisses only while the dialog is still showing, so a dialog already closed by other means
     * is left alone.
     */
    internal val dismissDialogRunnable = Runnable {
        if (loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Each view type number here must match a branch in convert; for example type 100 inflates
     * college_item_sxy_pic and is filled by bindUrlItem, and type 200 inflates college_item_xcgc
     * and is filled by bindSxyPicItem.
     */
    init {
        addItemType(300, R.layout.college_item_jpdx)
        addItemType(400, R.layout.college_item_hhzc)
        addItemType(100, R.layout.college_item_sxy_pic)
        addItemType(101, R.layout.college_item_sxy_url)
        addItemType(200, R.layout.college_item_xcgc)
    }

    fun setLoginCallback(cb: (Boolean) -> Unit) {
        this.loginCallback = cb
    }

    /**
     * One buffer reused for every product code; buildProductCode clears and refills it, so a
     * returned builder is overwritten by the next call and callers should take toString() first.
     */
    val codeBuilder = StringBuilder()

    /**
     * Must run before any pipeline increments completedCount, because it is the only place the
     * counter returns to 0.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
        // Shows the starting label with progress 0 on every call, also when the dialog was already
        // showing.
        loadingDialog?.update(StringCipher.decode("UVtf"), 0)
        completedCount = 0
    }

    internal fun buildProductCode(bean: ProductBean): StringBuilder {
        // Clearing first keeps one code per call; without it codes from earlier rows would pile up
        // in the shared buffer.
        codeBuilder.setLength(0)
        return codeBuilder.append(bean.code.toString())
    }

    /**
     * A row is bound only when both circleContent and items are non-null; otherwise, and for any
     * view type not listed, its views are left untouched.
     */
    override fun convert(holder: BaseViewHolder, item: BlendBean?) {
        if (item != null) {
            val ccb = item.circleContent
            val bean = item.items
            if (ccb != null && bean != null) {
                when (holder.itemViewType) {
                    100 -> bindUrlItem(holder, ccb)

                    101 -> bindShareUrlItem(holder, ccb)

                    200 -> bindSxyPicItem(ccb, holder)

                    300 -> bindJpdxItem(ccb, bean, holder)

                    400 -> bindHhzcItem(ccb, holder, bean)

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Needs atlasArr to hold at least one entry, since the avatar is loaded from its first
     * element; the time field shows readCount followed by a fixed suffix rather than a date.
     */
    private fun bindShareUrlItem(holder: BaseViewHolder, circle: CircleContentBean?) {
        if (circle != null) {
            holder.loadHolderAvatar(R.id.photoIv, circle.atlasArr[0])
                .setText(R.id.nickNameTv, circle.title)
                .setText(R.id.shareNumTv, circle.shares.toString())
                .setText(R.id.createTimeTv, circle.readCount.toString() + StringCipher.decode("hc7ViMTauszIgMvP"))
                .setHolderClickListener(R.id.shareTv) {
                    val shareDialog = ShareDialog(mContext)
                    shareDialog.show()
                    // Each press of shareTv builds a new ShareDialog; the listener sends a web
                    // link through the Umeng ShareAction for the chosen platform.
                    shareDialog.setOnShareListener { type ->
                        val media = when (type) {
                            ShareImageUtil.ShareType.WEIXIN -> SHARE_MEDIA.WEIXIN
                            ShareImageUtil.ShareType.QQ -> SHARE_MEDIA.QQ
                            ShareImageUtil.ShareType.WX_CIRCLE -> SHARE_MEDIA.WEIXIN_CIRCLE
                            else -> SHARE_MEDIA.QQ
                        }
                        val jumpUrl = circle.jumpUrl
                        // An empty or null jumpUrl is replaced by a fixed fallback link, so the
                        // share always carries a URL.
                        val web = UMWeb(
                            if (jumpUrl.isNullOrEmpty())
                                StringCipher.decode("CQAbHQBScE4PShMfGUoQBUEOHAVwDkEXGwIZCARaBR4DVy8KCQoTAgxZAhsCQxIcMAwdDFQJGwsMSRwEHQ8zBAMBARwIAwQ=")
                            else jumpUrl
                        )
                        web.title = circle.title
                        web.setThumb(UMImage(mContext, R.mipmap.ic_launcher))
                        web.description = circle.content
                        // Requires the adapter's context to be an Activity, or this cast throws.
                        ShareAction(mContext as Activity).withMedia(web).setPlatform(media).share()
                    }
                }
                .itemView.setClickDebounced(JumpFromContentAltAction(circle, this, holder, circle))
        }
    }

    /**
     * Expects a non-null, non-empty product list; only its first product is shown, while every
     * click action still receives the whole list.
     */
    private fun bindJpdxItem(
        circle: CircleContentBean?,
        bean: List<ProductBean>?,
        holder: BaseViewHolder,
    ) {
        if (circle == null) return
        val productBean = bean!![0]
        // Every match of the case-insensitive pattern in the content is replaced by a line break
        // before display.
        val content = Pattern
            .compile(StringCipher.decode("RxgbVhEaeQYaXw=="), Pattern.CASE_INSENSITIVE)
            .matcher(circle.content).replaceAll("\n")
        holder.loadHolderAvatar(R.id.photoIv, circle.authorPhoto)
            .setText(R.id.nickNameTv, circle.author)
            .setText(R.id.shareNumTv, circle.shares.toString())
            .setText(R.id.createTimeTv, TimeFormatter.format(circle.updateTime))
            .setText(R.id.originalPriceTv, StringCipher.decode("o9FP") + productBean.priceV0)
            .setHolderClickListener(R.id.doCopyContentTv, CopyContentAction(circle))
            .setText(R.id.contentTv, content)
        val videUrl = circle.videoUrl
        val imgUrl = circle.imgUrl
        // The video block is toggled by whether videoUrl is blank; when a video exists its preview
        // comes from imgUrl and the play button gets VideoPlayAction2.
        if (videUrl.isNullOrBlank()) {
            holder.setGone(R.id.videoContainer, false)
        } else {
            holder.loadHolderImage(R.id.videoIv, imgUrl)
                .setGone(R.id.videoContainer, true)
                .setHolderClickListener(R.id.playerIv, VideoPlayAction2(circle, this, bean, holder, circle))
        }
        val nineGridTestLayout = holder.getView<NineGridTestLayout>(R.id.nineGridLayout)
        nineGridTestLayout.setUrlList(circle.atlasArr)
        holder.loadHolderAvatar(R.id.roundIv, bean[0].pic)
            .setText(R.id.titleTv, productBean.title)
            .setText(R.id.ticketTv, StringCipher.decode("o9FP") + productBean.couponPrice)
            .setText(R.id.finalPriceTv, StringCipher.decode("o9FP") + productBean.finalPrice)
            .setText(R.id.originalPriceTv, StringCipher.decode("o9FP") + productBean.priceV0)
        val copyTv = holder.getView<TextView>(R.id.copyTv)
        // Keeps the product id on the copy button's tag; the same view is also handed to
        // ShareProductAction below.
        copyTv.tag = productBean.product_id
        holder.setText(R.id.copyContentTv, circle.comment)
        nineGridTestLayout.setItemClickListener(NineGridClickListener(productBean, this, bean, holder, circle))
        val downloadTv = holder.getView<View>(R.id.downloadTv)
        // Copying the atlas into thums before downloadProducts matters: with a one-item list,
        // downloadProducts takes its progress total from thums.size, so an atlas of 4 images gives
        // a total of 4.
        ClickDebouncer.instance.debounce(downloadTv) {
            productBean.thums = circle.atlasArr
            downloadProducts(bean)
        }
        ClickDebouncer.instance.debounce(
            holder.getView<View>(R.id.copyTv),
            ShareProductAction(productBean, copyTv, this, bean, holder, circle)
        )
        ClickDebouncer.instance.debounce(
            holder.getView<View>(R.id.layoutTitck),
            OpenProductAction(productBean, this, bean, holder, circle)
        )

        val shareTv = holder.getView<View>(R.id.shareTv)
        ClickDebouncer.instance.debounce(
            shareTv,
            FetchShareImagesAction(productBean, this, bean, holder, circle)
        )
    }

    /**
     * The header and both click handlers are bound only when circle is non-null, but the image
     * grid below is filled in either case; bean must be non-null there, because of the bean!!
     * passed to ItemClickAction.
     */
    private fun bindHhzcItem(
        circle: CircleContentBean?,
        holder: BaseViewHolder,
        bean: List<ProductBean>?,
    ) {
        if (circle != null) {
            val content = Pattern
                .compile(StringCipher.decode("RxgbVhEaeQYaXw=="), Pattern.CASE_INSENSITIVE)
                .matcher(circle.content).replaceAll("\n")
            holder.loadHolderImage(R.id.photoIv, circle.authorPhoto)
                .setText(R.id.nickNameTv, circle.author)
                .setText(R.id.shareTv, circle.shares.toString())
                .setText(R.id.createTimeTv, TimeFormatter.format(circle.updateTime))
                .setText(R.id.titleTv, content)
                .setHolderClickListener(R.id.shareTv, ItemClickAction(this, holder, circle, bean!!))
            // The content is copied to the clipboard only for a signed-in user with a non-blank
            // taobaoAdzoneId, and copy failures are swallowed without a message; downloadProducts
            // then runs in every case and applies its own login and authorization checks.
            holder.setHolderClickListener(R.id.downloadTv) {
                if (UserManager.instance.currentUser() != null) {
                    val taobaoAdzoneId = UserManager.instance.currentUser()!!.taobaoAdzoneId
                    if (!taobaoAdzoneId.isNullOrBlank()) {
                        try {
                            ClipboardHelper.copy(circle.content)
                            ToastUtils.helper.show(StringCipher.decode("h+Loi9LgutbcgdbijOzX"))
                        } catch (e: Exception) {

                        }
                    }
                }
                downloadProducts(bean)
            }
        }
        val imageNineGridView = holder.getView<ImageNineGridView>(R.id.nineGridLayout)
        imageNineGridView.setImages(bean)
        // Relies on isAuthorized implying a current user, because of the !! on the next line; the
        // fetched images and any error are discarded, and the work is tied to the activity's
        // lifetime.
        if (AppConfig.instance.isAuthorized()) {
            val taobaoAdzoneId = UserManager.instance.currentUser()!!.taobaoAdzoneId
            if (!taobaoAdzoneId.isNullOrBlank()) {
                // Assumes the list is mutable, as fetchImages takes a MutableList.
                ProductStorage.instance.fetchImages(bean as MutableList<ProductBean>)
                    .bindUntilDestroyFlowable(mContext as BaseAct)
                    .subscribe(IgnoreProductConsumer, IgnoreErrorConsumer)
            }
        }
        // Each grid image gets its own position, so tapping the third image passes index 2 to
        // ProductLoadAction.
        for ((index, imageIv) in imageNineGridView.imageIvs.withIndex()) {
            imageIv.setClickDebounced(ProductLoadAction(index, this, bean))
        }
    }

    /**
     * Binds the text row, then shows either the image grid or the video preview, never both.
     */
    private fun bindSxyPicItem(bean: CircleContentBean?, holder: BaseViewHolder) {
        if (bean == null) return
        val content = Pattern
            .compile(StringCipher.decode("RxgbVhEaeQYaXw=="), Pattern.CASE_INSENSITIVE)
            .matcher(bean.content)
            .replaceAll("\n")
        holder.getView<ImageView>(R.id.photoIv).loadAvatarDefault(bean.authorPhoto)
        holder.setText(R.id.nicknameTv, bean.author)
            .setText(R.id.createTimeTv, TimeFormatter.format(bean.updateTime))
            .setText(R.id.shareTv, bean.shares.toString())
            .setHolderClickListener(R.id.shareTv, ShowShareDialogAction(bean, this, holder, bean))
            .setText(R.id.tagTv, bean.label)
            .setText(R.id.contentTv, content)
            .setGone(R.id.actionTv, bean.flashJumpPositionId != 0)
            .setHolderClickListener(R.id.actionTv, JumpFromContentSecondAction(bean, this, holder, bean))
            .setHolderClickListener(R.id.downloadTv, DownloadVideoAction(bean, this, holder, bean))
            .itemView.setClickDebounced(NoOpAction)
        val nineGridTestLayout = holder.getView<NineGridTestLayout>(R.id.nineGridLayout)
        val videoContainer = holder.getView<View>(R.id.videoContainer)
        val imgUrl = bean.imgUrl
        val videUrl = bean.videoUrl
        // A blank videoUrl shows the nine-grid of atlasArr and hides the video; otherwise the grid
        // is hidden and a thumbnail from imgUrl opens VideoPlayAction when tapped.
        if (videUrl.isNullOrBlank()) {
            nineGridTestLayout.visibility = View.VISIBLE
            videoContainer.visibility = View.GONE
            nineGridTestLayout.setUrlList(bean.atlasArr)
            nineGridTestLayout.setItemClickListener(ImageClickListener(bean, this, holder, bean))
        } else {
            nineGridTestLayout.visibility = View.GONE
            videoContainer.visibility = View.VISIBLE
            holder.loadHolderThumb(R.id.videoIv, imgUrl)
                .setHolderClickListener(R.id.videoIv, VideoPlayAction(bean, this, holder, bean))
        }
    }


    /**
     * Needs atlasArr to hold at least one entry, since imageIv loads its first element.
     */
    private fun bindUrlItem(holder: BaseViewHolder, circle: CircleContentBean?) {
        if (circle != null) {
            // circle.convert() runs before any field is read, so the bound values reflect whatever
            // that call sets.
            circle.convert()
            holder.loadHolderAvatar(R.id.photoIv, circle.authorPhoto)
                .setText(R.id.nickNameTv, circle.author)
                .setText(R.id.shareNumTv, circle.shares.toString())
                .setText(R.id.createTimeTv, TimeFormatter.format(circle.updateTime))
                .setText(R.id.contentTv, circle.content)
                .loadHolderImage(R.id.imageIv, circle.atlasArr[0])
                .itemView.setClickDebounced(JumpFromContentAction(circle, this, holder, circle))

            val imageIv = holder.getView<View>(R.id.imageIv)
            // Opens the gallery at position 0 with the full atlas, so the first image is always
            // shown first.
            ClickDebouncer.instance.debounce(imageIv) {
                NavigatorHolder.navigator.itemNavigator().openGallery(
                    mContext,
                    0,
                    circle.atlasArr,
                    null
                )
            }
            ClickDebouncer.instance.debounce(holder.getView<View>(R.id.downloadTv)) {
                downloadAndSaveImages(circle.atlasArr)
            }
            ClickDebouncer.instance.debounce(
                holder.getView<View>(R.id.doCopyContentTv),
                CopyContentLogAction(circle)
            )
            // Shares the whole atlas; the context must be a BaseAct.
            ClickDebouncer.instance.debounce(holder.getView<View>(R.id.shareTv)) {
                ImageShareHelper.shareImages(
                    mContext as BaseAct,
                    circle.atlasArr
                )
            }
            val videUrl = circle.videoUrl
            val imgUrl = circle.imgUrl
            if (videUrl.isNullOrBlank()) {
                holder.setGone(R.id.videoContainer, false)
            } else {
                holder.loadHolderImage(R.id.videoIv, imgUrl)
                    .setGone(R.id.videoContainer, true)
                    .setHolderClickListener(R.id.playerIv, PlayVideoAction(circle, this, holder, circle))
            }
        }
    }

    /**
     * The success toast follows the copy; any exception from building or copying shows the failure
     * toast instead.
     */
    internal fun copyProductCode(bean: ProductBean) {
        try {
            ClipboardHelper.copy(buildProductCode(bean).toString())
            ToastUtils.helper.show(StringCipher.decode("hPvMicjMutbcgdbijOzX"))
        } catch (e: Exception) {
            ToastUtils.helper.show(StringCipher.decode("hNDiiPveusXfjMbK"))
        }
    }

    /**
     * The checks run in order and each stops the call: an empty or null list returns silently, a
     * missing user opens login, and a blank taobaoAdzoneId starts authorization; only after that
     * does the dialog appear.
     */
    internal fun downloadAndSaveImages(urls: ArrayList<String>?) {
        if (urls.isNullOrEmpty()) return
        if (UserManager.instance.currentUser() == null) {
            NavigatorHolder.navigator.appNavigator().login(
                mContext, object : BiCallback<ActivityResult> {
                    override fun onCancel(request: RouterRequest?) {

                    }

                    override fun onError(error: RouterErrorResult) {

                    }

                    override fun onSuccess(result: RouterResult, data: ActivityResult) {
                        if (AppConfig.instance.isAuthorized()) loginCallback?.invoke(true)
                    }
                })
            return
        }

        val taobaoAdzoneId = UserManager.instance.currentUser()!!.taobaoAdzoneId
        if (taobaoAdzoneId.isNullOrBlank()) {
            AlibcUtil.authorize(mContext)
            return
        }
        showLoadingDialog()
        // Shows 0 of urls.size before any work starts.
        loadingDialog!!.updateProgress(completedCount, urls.size)
        // The list is emitted once; the first step counts that emission and fans out to one
        // emission per URL on the io scheduler.
        Flowable.just(urls)
            .flatMap {
                completedCount++
                if (loadingDialog!!.isShowing) loadingDialog!!.updateProgress(
                    completedCount,
                    urls.size
                )
                // Iterating a copy means later changes to the caller's list cannot disturb the
                // running download.
                Flowable.fromIterable(ArrayList(urls)).subscribeOn(Schedulers.io())
            }.flatMap {
                // Resolves each URL to a cached file on the io thread and records it with
                // TimedCache.
                val file = ImageLoader.cachedFile(it)
                TimedCache.instance.record(file)
                Flowable.just(completedCount)
            }.observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                completedCount++
                if (loadingDialog!!.isShowing) loadingDialog!!.updateProgress(
                    completedCount,
                    urls.size
                )
                Flowable.just(0)
            }.toList()
            .bindUntilDestroySingle(mContext as BaseAct)
            .subscribe({
                loadingDialog!!.markSuccess()
                handler?.postDelayed(dismissDialogRunnable, 2000)
            }, {
                loadingDialog?.markFailure()
                handler?.postDelayed(dismissDialogRunnable, 2000)
            })
    }

    /**
     * Applies the same login and taobaoAdzoneId checks as downloadAndSaveImages, then expects a
     * non-null list; a list of one product downloads that product's thumbnails, and a longer list
     * fetches one image set per product.
     */
    internal fun downloadProducts(bean: List<ProductBean>?) {
        if (UserManager.instance.currentUser() == null) {
            NavigatorHolder.navigator.appNavigator().login(
                mContext, object : BiCallback<ActivityResult> {
                    override fun onCancel(request: RouterRequest?) {

                    }

                    override fun onError(error: RouterErrorResult) {

                    }

                    override fun onSuccess(result: RouterResult, data: ActivityResult) {
                        if (AppConfig.instance.isAuthorized()) loginCallback?.invoke(true)
                    }
                })
            return
        }
        val taobaoAdzoneId = UserManager.instance.currentUser()!!.taobaoAdzoneId
        if (taobaoAdzoneId.isNullOrBlank()) {
            AlibcUtil.authorize(mContext)
            return
        }
        showLoadingDialog()
        if (bean!!.size == 1) {
            val productBean = bean[0]
            // The total is the thumbnail count; with 4 thums and one emission from
            // fetchProductImages, the count reaches 1 after that emission and 4 after the
            // remaining three thumbnails, matching the total of 4.
            loadingDialog!!.updateProgress(completedCount, productBean.thums.size)
            ProductStorage.instance.fetchProductImages(productBean)
                .flatMap(CacheFileFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    completedCount++
                    if (loadingDialog!!.isShowing) loadingDialog!!.updateProgress(
                        completedCount,
                        productBean.thums.size
                    )

                    // the first thumbnail is left out
                    val list = arrayListOf<String>()
                    for ((index, url) in productBean.thums.withIndex()) {
                        if (index != 0) {
                            list.add(url)
                        }
                    }
                    // The remaining thumbnails are fetched on the io scheduler, and each one is
                    // cached and recorded before it is counted on the main thread.
                    Flowable.fromIterable(list).subscribeOn(Schedulers.io())
                }.flatMap {
                    val file = ImageLoader.cachedFile(it)
                    TimedCache.instance.record(file)
                    Flowable.just(completedCount)
                }.observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    completedCount++
                    if (loadingDialog!!.isShowing) loadingDialog!!.updateProgress(
                        completedCount, productBean
                            .thums.size
                    )
                    Flowable.just(0)
                }.toList()
                .bindUntilDestroySingle(mContext as BaseAct)
                .subscribe({
                    loadingDialog!!.markSuccess()
                    handler?.postDelayed(dismissDialogRunnable, 2000)
                }, {
                    loadingDialog?.markFailure()
                    handler?.postDelayed(dismissDialogRunnable, 2000)
                })
        } else {
            // The total here is the number of products, and each emission after
            // DeleteImageFunction counts one step.
            loadingDialog!!.updateProgress(completedCount, bean.size)
            ProductStorage.instance.fetchImages(bean)
                .map(DeleteImageFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    completedCount++
                    if (loadingDialog!!.isShowing) loadingDialog!!.updateProgress(
                        completedCount,
                        bean.size
                    )
                    Flowable.just(0)
                }.observeOn(AndroidSchedulers.mainThread())
                .toList()
                .bindUntilDestroySingle(mContext as BaseAct)
                .subscribe({
                    loadingDialog!!.markSuccess()
                    handler?.postDelayed(dismissDialogRunnable, 2000)
                }, {
                    // On failure this branch shows a toast next to the failure mark and posts no
                    // delayed dismissal.
                    loadingDialog?.markFailure()
                    ToastUtils.helper.show(StringCipher.decode("hczkhc7VuubUjeb2"))
                })
        }

    }

    /**
     * Gates on AppConfig.isAuthorized rather than on a current user: unauthorized users go to
     * UserManager.login, and a blank taobaoAdzoneId starts authorization.
     */
    internal fun downloadProductImages(
        bean: ProductBean,
        connectCallback: ((List<ProductBean>) -> Unit)?,
    ) {
        if (AppConfig.instance.isAuthorized()) {
            val taobaoAdzoneId = UserManager.instance.currentUser()!!.taobaoAdzoneId
            if (!taobaoAdzoneId.isNullOrBlank()) {
                val act = mContext as BaseAct
                // The activity's own loading indicator is used here, not loadingDialog.
                act.showLoading()
                // the product itself comes first, every further thumbnail becomes an extra item
                val list = arrayListOf(bean)
                // For thums [a, b, c] the list becomes [bean, item(b), item(c)], where each new
                // ProductBean carries only pic.
                for ((index, url) in bean.thums.withIndex()) {
                    if (index != 0) {
                        val p = ProductBean()
                        p.pic = url
                        list.add(p)
                    }
                }
                // Results are collected into one list and handed, with the activity, to
                // ListCallbackConsumer on the main thread; errors go to DismissErrorConsumer with
                // the activity.
                ProductStorage.instance.fetchList(list, IntNoOpAction)
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindUntilDestroySingle(mContext as BaseAct)
                    .subscribe(ListCallbackConsumer(act, connectCallback), DismissErrorConsumer(act))
            } else {
                AlibcUtil.authorize(mContext)
            }
        } else {
            UserManager.instance.login(mContext)
        }
    }

    /**
     * With no video URL, every atlas image is saved instead; otherwise the video file is
     * downloaded with live progress in loadingDialog.
     */
    internal fun downloadVideo(circle: CircleContentBean) {
        val videoUrl = circle.videoUrl
        if (videoUrl.isNullOrEmpty()) {
            showLoadingDialog()
            val atlas = circle.atlasArr
            Observable.fromIterable(atlas)
                .subscribeOn(Schedulers.io())
                .map {
                    val file = ImageLoader.cachedFile(it)
                    // Runs on the io thread: each cached file is wrapped and saved through
                    // FileStorage, and only then counted.
                    FileStorage.instance.save(FileStorage.wrap(file))
                    completedCount++
                    completedCount
                }.observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Progress is shown on the main thread against the atlas size, so 3 images
                    // show 1, 2 and then 3 of 3.
                    loadingDialog?.updateProgress(completedCount, atlas.size)
                }.toList()
                .doOnSuccess {
                    loadingDialog?.markSuccess()
                }.delay(2, TimeUnit.SECONDS)
                .bindUntilDestroySingle(mContext as BaseAct)
                .subscribe({
                    loadingDialog?.dismiss()
                }, {
                    loadingDialog?.dismiss()
                })
        } else {
            showLoadingDialog()
            Downloader.download(circle.videoUrl, object : DownloadListener {
                override fun onComplete(file: File?, success: Boolean) {
                    // Requires a non-null file, since the !! throws otherwise.
                    FileStorage.instance.remove(file!!)
                    ToastUtils.helper.mainHandler()
                        .post {
                            Observable.just(0)
                                .map {
                                    // The final text is shown at progress 100 for two seconds
                                    // before the dialog closes, tied to the activity's lifetime.
                                    loadingDialog?.update(
                                        if (success) StringCipher.decode("idPphNH5utbcgM3yjMn5nOjelPPnhOjo")
                                        else StringCipher.decode("idPphNH5utbcgM3yjMn5nOjelPPnhOjo"),
                                        100
                                    )
                                }.delay(2, TimeUnit.SECONDS)
                                .bindUntilDestroy(mContext as BaseAct)
                                .subscribe {
                                    loadingDialog?.dismiss()
                                }
                        }
                }

                override fun onFailure() {
                    // Posted to the main handler so the toast and the dismissal run on the main
                    // thread.
                    ToastUtils.helper.mainHandler().post {
                        ToastUtils.helper.show(StringCipher.decode("hczkhc7VusXfjMbK"))
                        loadingDialog?.dismiss()
                    }
                }

                override fun onProgress(progress: Long, total: Long, done: Boolean) {
                    // Totals over 1024 * 1024 bytes are shown in megabytes, smaller ones in kilobytes.
                    val bw = if (total / 1024 > 1024) {
                        // setScale(2, 4) rounds half up to two places; for progress 1572864 of
                        // total 3145728, total/1024 is 3072, so this branch shows 1.50 and 3.00
                        // joined by fixed unit strings.
                        BigDecimal((progress / 1024.0 / 1024.0).toString()).setScale(2, 4).toPlainString() +
                            StringCipher.decode("LDZA") +
                            BigDecimal((total / 1024.0 / 1024.0).toString()).setScale(2, 4).toPlainString() +
                            StringCipher.decode("LDY=")
                    } else {
                        // For total 1024000, total/1024 is 1000, so this branch applies and
                        // progress 512000 shows as 500.00 of 1000.00.
                        BigDecimal((progress / 1024.0).toString()).setScale(2, 4).toPlainString() +
                            StringCipher.decode("KjZA") +
                            BigDecimal((total / 1024.0).toString()).setScale(2, 4).toPlainString() +
                            StringCipher.decode("KjY=")
                    }
                    // Expects total above zero, since the Long division uses it; for 1572864 of
                    // 3145728, 157286400 / 3145728 gives 50.
                    val percent = (progress * 100 / total).toInt()

                    // Posted to the main handler so the dialog update runs on the main thread.
                    ToastUtils.helper.mainHandler()
                        .post { loadingDialog?.update(bw, percent) }
                }
            })

        }
    }

    /**
     * Requests the page on the io scheduler for as long as the activity lives; the result and any
     * error are discarded.
     */
    internal fun loadPage(page: Int) {
        ApiClient.service.create(CircleService::class.java).getPage(page)
            .subscribeOn(Schedulers.io())
            .bindUntilDestroy(mContext as BaseAct)
            .subscribe(IgnoreDataConsumer, IgnoreErrorConsumer)
    }

    /** The forms the action objects call. */
    internal fun invokeDownloadProductImages(bean: ProductBean, callback: (List<ProductBean>) -> Unit) =
        downloadProductImages(bean, callback)

    internal fun invokeLoadPage(page: Int) = loadPage(page)

    /**
     * Returns the shared codeBuilder, so its contents change on the next code built.
     */
    internal fun invokeBuildProductCode(bean: ProductBean) = buildProductCode(bean)

    internal fun invokeCopyProductCode(bean: ProductBean) = copyProductCode(bean)
}
