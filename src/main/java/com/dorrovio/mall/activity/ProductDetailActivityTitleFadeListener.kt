package com.dorrovio.mall.activity

import android.graphics.drawable.ColorDrawable
import android.widget.TextView

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

// Fades the title bar in while the app bar scrolls from startOffset to fadeRange.
class ProductDetailActivityTitleFadeListener(
    val drawable: ColorDrawable,
    val view: TextView
) : AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>, AppBarLayout.OnOffsetChangedListener {

    var startOffset = 50
    val fadeRange = 300f

    override fun onOffsetChanged(layout: AppBarLayout?, offset: Int) {
        val abs = abs(offset)
        if (abs <= startOffset) {
            drawable.alpha = 0
            view.alpha = 0f
        } else if (abs >= fadeRange) {
            drawable.alpha = 255
            view.alpha = 1f
        } else {
            val f = (abs - startOffset) * 100 / fadeRange / 100
            drawable.alpha = (255 * f).toInt()
            view.alpha = f
        }
    }
}
