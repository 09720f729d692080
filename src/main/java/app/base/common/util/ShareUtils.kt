/*
 * Wraps the poster bitmap as the shared image, gives it a thumbnail made from the same bitmap, and
 * sends it straight to one chosen platform.
 */
package app.base.common.util

import android.app.Activity
import android.graphics.Bitmap
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/** Shares an invite poster (drawn with its invite code) as an image to a platform through Umeng Share. */
object ShareUtils {

    @JvmStatic
    fun sharePoster(activity: Activity, posterUrl: String, inviteCode: String?, poster: Bitmap, platform: SHARE_MEDIA) {
        val image = UMImage(activity, poster)
        val thumb = UMImage(activity, poster)
        // The thumbnail is shrunk by scaling rather than kept at full size.
        thumb.compressStyle = UMImage.CompressStyle.SCALE
        image.setThumb(thumb)
        ShareAction(activity).withMedia(image).setPlatform(platform).share()
    }
}
