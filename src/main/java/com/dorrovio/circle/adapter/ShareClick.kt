/*
 * Click action that shows a share dialog and, once a target is chosen, shares the item's jump URL
 * as a Umeng web link titled and described by the item title, with the launcher icon as thumbnail.
 */
package com.dorrovio.circle.adapter

import android.app.Activity
import app.share.dialog.ShareDialog
import com.dorrovio.circle.R
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.util.share.ShareImageUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareClick(private val item: CommonJumpBean, private val adapter: SchoolAdapter, private val holder: BaseViewHolder, private val shareItem: CommonJumpBean) : () -> Unit {
    override fun invoke() {
        val dialog = ShareDialog(adapter.adapterContext)
        dialog.show()
        dialog.setOnShareListener {
            // Dialog share types map to Umeng platforms, and any type other than the three listed
            // falls back to QQ.
            val type = when (it) {
                ShareImageUtil.ShareType.WEIXIN -> SHARE_MEDIA.WEIXIN
                ShareImageUtil.ShareType.QQ -> SHARE_MEDIA.QQ
                ShareImageUtil.ShareType.WX_CIRCLE -> SHARE_MEDIA.WEIXIN_CIRCLE
                else -> SHARE_MEDIA.QQ
            }
            // ShareAction casts the adapter context to Activity, so the adapter must be hosted by
            // an activity.
            UMWeb(item.jumpUrl).apply {
                title = item.title
                setThumb(UMImage(adapter.adapterContext,
                        R.mipmap.ic_launcher
                ))
                description = item.title
            }.let { ShareAction(adapter.adapterContext as Activity).withMedia(it).setPlatform(type).share() }
        }
    }
}
