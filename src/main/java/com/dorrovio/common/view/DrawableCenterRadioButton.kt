/*
 * Centers text and icon by pinning them to one side through gravity, then shifting the whole
 * drawing by half the spare width.
 */
package com.dorrovio.common.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A RadioButton (used as a sort tab) whose text and right/left compound drawable are drawn
 * together in the middle of the button.
 */
class DrawableCenterRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        val left = drawables[0]
        val right = drawables[2]
        // A left drawable wins when both sides have one, and with neither the button draws as
        // usual.
        val drawable = left ?: right
        if (drawable != null) {
            val textWidth = paint.measureText(text?.toString() ?: "")
            val bodyWidth = textWidth + drawable.intrinsicWidth + compoundDrawablePadding
            // Example: an inner width of 300, text of 80, an icon of 20 and padding of 10 give a
            // body of 110 and an offset of 95, so the body spans 95 to 205. A body wider than the
            // space is not shifted.
            val offset = ((width - paddingLeft - paddingRight - bodyWidth) / 2f).coerceAtLeast(0f)
            val wanted = (if (left != null) Gravity.START else Gravity.END) or Gravity.CENTER_VERTICAL
            if (gravity != wanted) gravity = wanted
            val save = canvas.save()
            canvas.translate(if (left != null) offset else -offset, 0f)
            super.onDraw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.onDraw(canvas)
        }
    }
}
