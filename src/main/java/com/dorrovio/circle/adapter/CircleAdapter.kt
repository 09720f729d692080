package com.dorrovio.circle.adapter

import android.content.Context
import app.core.StringDecoder
import app.core.common.util.clipboard.ClipboardHelper
import app.core.common.util.share.ProductStorage
import app.core.impl.ui.bindUntilDestroySingle
import app.core.impl.ui.setClickDebounced
import app.core.impl.util.ImageLoader
import app.core.impl.util.ToastUtils
import app.share.dialog.ShareDialog
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrovio.circle.R
import com.dorrovio.circle.bean.CircleProductBean
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.util.share.ShareImageUtil
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The circle product feed (CircleFragment2): one post per product with its publisher, time, share
 * count and copy text; the title opens the product (ProductDetailClick), the picture its preview
 * (ImagePreviewClick), the share button the share flow (ProductShareClick). The login callback is
 * told when a share action made the user log in.
 */
class CircleAdapter : RecyclerAdapter<CircleProductBean>(R.layout.college_item_jpdx) {

    internal var loginCallback: ((Boolean) -> Unit)? = null

    internal fun adapterContext(): Context = mContext

    fun setOnLoginChanged(callback: (Boolean) -> Unit) {
        loginCallback = callback
    }

    override fun convert(holder: BaseViewHolder, item: CircleProductBean?) {
        item ?: return
        holder.setText(R.id.nickNameTv, item.publisher_name)
            .setText(R.id.createTimeTv, item.time)
            .setText(R.id.shareNumTv, item.share_num)
            .setText(R.id.titleTv, item.title)
            .setText(R.id.copyContentTv, item.copy_content)
        ImageLoader.load(item.publisher_logo, holder.getView(R.id.photoIv))
        holder.getView<android.view.View>(R.id.titleTv)
            .setClickDebounced(ProductDetailClick(item, this, holder, item))
        holder.getView<android.view.View>(R.id.roundIv)
            .setClickDebounced(ImagePreviewClick(item, this, holder, item))
        val shareTv = holder.getView<android.widget.TextView>(R.id.shareTv)
        shareTv.setClickDebounced(ProductShareClick(item, shareTv, this, holder, item))
    }
}

/** The context the adapter's rows were inflated with. */
fun getAdapterContext(adapter: CircleAdapter): Context = adapter.adapterContext()

/** The callback set with setOnLoginChanged, if any. */
fun getLoginCallback(adapter: CircleAdapter): ((Boolean) -> Unit)? = adapter.loginCallback

/** The post's copy text followed by the product's share code, once it has been fetched. */
fun buildCopyContent(adapter: CircleAdapter, item: CircleProductBean): String =
    listOfNotNull(item.copy_content, item.code).joinToString("\n")

/** Copies the post's text with its share code, then shares the post's pictures to the chosen target. */
fun startShare(adapter: CircleAdapter, item: CircleProductBean) {
    val context = getAdapterContext(adapter)
    try {
        ClipboardHelper.copy(buildCopyContent(adapter, item))
        ToastUtils.helper.show(StringDecoder.decode("hPvMicjMutbcgdbijOzX"))
    } catch (e: Exception) {
        ToastUtils.helper.show(StringDecoder.decode("hNDiiPveusXfjMbK"))
    }
    ShareDialog(context).apply {
        show()
        // Requires the adapter's context to be a BaseAct, otherwise the cast throws.
        setOnShareListener { ShareImageUtil.shareImages(context as BaseAct, item.itempic, it) }
    }
}

/** Saves the product's main picture locally (where ProductStorage's getPreviewKey finds it), then calls back. */
fun getPreview(adapter: CircleAdapter, item: CircleProductBean, callback: () -> Unit) {
    // Requires the adapter's context to be a BaseAct, otherwise the cast throws.
    val act = getAdapterContext(adapter) as BaseAct
    act.showLoading()
    ProductStorage.instance.fetchImages(listOf(item))
        .toList()
        .observeOn(AndroidSchedulers.mainThread())
        .bindUntilDestroySingle(act)
        .subscribe(ListCallbackConsumer(act) { callback() }, DismissErrorConsumer(act))
}
