/*
 * Offers a platform choice through the share dialog, then shares each given picture URL to the
 * chosen platform as its own share action. The dialog path hands its choice to the typed overload,
 * which does the work.
 */
package com.dorrovio.common.util.share

import android.app.Activity
import android.graphics.BitmapFactory
import app.core.impl.util.ImageLoader
import app.share.dialog.ShareDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Image sharing: the platforms the share dialog offers, and sharing a post's pictures to one of them. */
object ShareImageUtil {
    enum class ShareType { WEIXIN, QQ, WX_CIRCLE }

    /** Lets the user pick a platform in the share dialog, then shares the pictures there. */
    @JvmStatic
    fun shareImages(activity: Activity, urls: List<String>?) {
        ShareDialog(activity).apply {
            // The listener's argument is the chosen ShareType, and each choice starts a new share
            // of the same list.
            setOnShareListener { shareImages(activity, urls, it) }
            show()
        }
    }

    /** Fetches each picture (off the main thread) and shares it to the platform through the share SDK. */
    @JvmStatic
    fun shareImages(activity: Activity, urls: List<String>?, type: ShareType) {
        if (urls.isNullOrEmpty()) return
        val media = when (type) {
            ShareType.WEIXIN -> SHARE_MEDIA.WEIXIN
            ShareType.QQ -> SHARE_MEDIA.QQ
            ShareType.WX_CIRCLE -> SHARE_MEDIA.WEIXIN_CIRCLE
        }
        // The list is copied first, so later changes to the caller's list leave this run
        // untouched. The map step runs on an IO thread and the share on the main thread, and any
        // error ends the run in the empty handler.
        Observable.fromIterable(ArrayList(urls))
            .map { BitmapFactory.decodeFile(ImageLoader.cachedFile(it).path) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ShareAction(activity).withMedia(UMImage(activity, it)).setPlatform(media).share() }, { })
    }
}
