/*
 * Opens a share dialog. Once the user picks a target, the adapter loads the page for the content
 * id, the content text is copied with a toast, and the post is shared. Posts without a video URL
 * share their atlas images through ShareImageUtil. Posts with a video URL share a web link through
 * a Umeng ShareAction to the chosen platform.
 */
package com.dorrovio.circle.adapter

import android.app.Activity
import com.dorrovio.circle.bean.CircleContentBean
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.util.share.ShareImageUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.share.dialog.ShareDialog
import app.core.StringDecoder
import app.core.impl.util.ToastUtils
import app.core.common.util.clipboard.ClipboardHelper

class ShowShareDialogAction(
  private val circleBean: CircleContentBean,
  private val adapter: BlendAdapter,
  private val holder: BaseViewHolder,
  private val contentBean: CircleContentBean
) : () -> Unit {
  override fun invoke() {
    ShareDialog(adapter.context).apply {
      show()
      setOnShareListener {
        (adapter.invokeLoadPage(contentBean.id))
        val videoUrl = circleBean.videoUrl
        try {
          // Copy failures are caught here so the share itself still goes ahead.
          ClipboardHelper.copy(contentBean.content)
          ToastUtils.show(StringDecoder.decode("h+Loi9LgutbcgdbijOzX"))
        } catch (e: Exception) {
        }
        if (videoUrl.isNullOrBlank()) {
          ShareImageUtil.shareImages(
            adapter.context as BaseAct,
            circleBean.atlasArr, it
          )
        } else {
          // Maps the dialog's share type to a Umeng platform; any type other than WEIXIN, QQ or
          // WX_CIRCLE falls back to QQ.
          val umeng = when (it) {
            ShareImageUtil.ShareType.WEIXIN -> SHARE_MEDIA.WEIXIN
            ShareImageUtil.ShareType.QQ -> SHARE_MEDIA.QQ
            ShareImageUtil.ShareType.WX_CIRCLE -> SHARE_MEDIA.WEIXIN_CIRCLE
            else -> SHARE_MEDIA.QQ
          }
          // The link card takes the content bean's URL, title and text, with the launcher icon as
          // its thumbnail.
          val web = UMWeb(contentBean.videoUrl).apply {
            title = contentBean.title
            setThumb(UMImage(adapter.context, com.dorrovio.circle.R.mipmap.ic_launcher))
            description = contentBean.content
          }
          val activity = adapter.context as Activity
          ShareAction(activity).withMedia(web)
            .setPlatform(umeng)
            .share()
        }
      }
    }
  }
}
