/*
 * Shows a cancelable loading dialog whose image is switched to match a RouterType.
 * showPlatformIcon simply delegates to setPlatformIcon, and touching outside the dialog dismisses
 * it.
 */
package app.mall.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.dorrovio.common.view.RadiusImageView
import com.dorrovio.mall.R
import com.dorrovio.mall.util.navigate.RouterType

class GoodNavDialog(context: Context) : AppCompatDialog(context, R.style.dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_dialog_good_nav_loading)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Call this only after onCreate has inflated the layout, for example after show(). Before that
     * the view is not found and the !! throws. Any type not matched falls back to the last
     * drawable.
     */
    fun setPlatformIcon(type: RouterType) {
        findViewById<RadiusImageView>(R.id.platformIv)!!
                .setImageResource(when (type) {
                    RouterType.WPH -> R.drawable.mall_ic_wph_navigation
                    RouterType.JD -> R.drawable.mall_ic_jd_navigation
                    RouterType.PDD -> R.drawable.mall_ic_pdd_navigation
                    else -> R.drawable.mall_ic_taobao_navigation
                })
    }

    /** The same as [setPlatformIcon], under the name the product detail calls. */
    fun showPlatformIcon(type: RouterType) = setPlatformIcon(type)
}
