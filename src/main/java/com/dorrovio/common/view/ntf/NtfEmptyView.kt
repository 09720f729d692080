/*
 * Shows a centred image above a message for when a list has nothing to show, with setters to swap
 * either one, plus a lazily created id-to-view cache over findViewById. Both views get defaults at
 * construction, and the init block stacks them vertically before centring the stack in the frame.
 */
package com.dorrovio.common.view.ntf

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.core.StringDecoder
import app.util.ResourceUtils
import app.util.DisplayUtils
import com.dorrovio.common.R

/**
 * Description:列表空白时的提示view
 */
class NtfEmptyView constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context)

    /**
     * Declared after imageView because this initializer already sets the default image on it, so
     * swapping the two declarations would touch a field that is not yet initialized.
     */
    private val messageView = TextView(context).apply {
        this.setTextSize(14f)
        this.text = StringDecoder.decode("h+7ti+TeudPPgu7mj/LRktnllenw")
        imageView.setImageResource(R.drawable.no_ntf)
        this.setTextColor(ResourceUtils.getColor(R.color.gray_tv))
    }

    init {
        val vLayout = LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL
            this.addView(imageView)
            // addView must come before the layout-param casts below, because an unattached view
            // has no layout params; once added, they are LinearLayout params, which extend
            // MarginLayoutParams.
            this.addView(messageView)
            (messageView.layoutParams as MarginLayoutParams).apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            messageView.gravity = Gravity.CENTER_HORIZONTAL
            (messageView.layoutParams as MarginLayoutParams).topMargin = DisplayUtils.dpToPx(context, 20f)
        }
        this.addView(vLayout, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setImageRes(@DrawableRes res: Int) {
        imageView.setImageResource(res)
    }

    fun setMsg(msg: CharSequence?) {
        messageView.text = msg
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A null lookup result is stored, but a stored null reads the same as a miss, so such ids are
     * searched again on every call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearCachedViews() {
        viewCache?.clear()
    }

}
