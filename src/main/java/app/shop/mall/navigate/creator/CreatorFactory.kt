/*
 * create returns a new Creator on every call. The caller chains attach and bind and then calls
 * jump, which quietly does nothing when no activity has been attached. The link it opens is taken
 * from the bound coupon.
 */
package app.shop.mall.navigate.creator

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.core.impl.util.ToastUtils
import com.dorrovio.common.bean.CouponBean
import com.dorrovio.mall.util.navigate.RouterType

/**
 * Opens a product's buy (coupon) link on its platform: the platform app's link when the server
 * gives one, else the web link, both through the system's handler for the link.
 */
object CreatorFactory {
    @JvmStatic
    fun create(type: RouterType): Creator = Creator(type)

    class Creator(val type: RouterType) {
        private var activity: Activity? = null
        private var coupon: CouponBean? = null

        fun attach(activity: Activity): Creator {
            this.activity = activity
            return this
        }

        fun bind(coupon: CouponBean?): Creator {
            this.coupon = coupon
            return this
        }

        fun jump() {
            val act = activity ?: return
            // Prefers a deepLinkUrl that is not blank. A null deepLinkUrl, or one made only of
            // spaces, falls back to the coupon's url.
            val link = coupon?.deepLinkUrl?.takeIf { it.isNotBlank() } ?: coupon?.url
            if (link.isNullOrBlank()) return
            try {
                act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: Exception) {
                ToastUtils.show(e.message)
            }
        }
    }
}
