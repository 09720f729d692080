/*
 * Builds an empty-state view in code: an image above a centred message, stacked in a vertical
 * LinearLayout that sits centred in this FrameLayout. The image and text have defaults, and
 * setImageRes and setMsg can replace them after construction. Kotlin runs property initialisers
 * and init blocks in the order they appear, so both child views exist by the time init adds them.
 */
package com.dorrovio.ntf.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.core.StringDecoder
import app.util.DisplayUtils
import app.util.ResourceUtils
import com.dorrovio.ntf.R

class XEmptyView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun setImageRes(@DrawableRes res: Int) {
        imageView.setImageResource(res)
    }

    fun setMsg(msg: CharSequence?) {
        messageView.text = msg
    }

    val imageView = ImageView(context).apply {
        setImageResource(R.drawable.no_ntf)
    }
    private val messageView = TextView(context).apply {
        textSize = 16f
        setTextColor(ResourceUtils.getColor(R.color.color_theme_small_black))
        text = StringDecoder.decode("h+7ti+TIudfmgvPAgOT7k/DI")
    }

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(imageView)
            addView(messageView)
            // The layout params only exist once the view has been added to the LinearLayout
            val params = messageView.layoutParams as ViewGroup.MarginLayoutParams
            // Full width lets horizontal gravity centre the text across the whole column rather
            // than within the text's own width.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            messageView.setGravity(Gravity.CENTER_HORIZONTAL)
            // Places a 35dp gap between the image and the text, converted to pixels for the device
            // density.
            params.topMargin = DisplayUtils.dp(context, 35f)
        }, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
