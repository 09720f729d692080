/*
 * Stacks the message, left and right text views in one vertical layout, and exposes setters that
 * write straight to those views. BiJiaDialog routes its actions through the two click setters.
 */
package app.share.dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A message with a left and a right button (the detail page's free-product notice). The setters work
 * once the dialog is shown or before.
 */
open class TipDialog(context: Context) : Dialog(context) {
    private val messageTv = TextView(context)
    private val leftTv = TextView(context)
    private val rightTv = TextView(context)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(messageTv)
        root.addView(leftTv)
        root.addView(rightTv)
        setContentView(root)
    }

    fun setMessage(message: String?) {
        messageTv.text = message
    }

    fun setLeftText(text: String?) {
        leftTv.text = text
    }

    fun setRightText(text: String?) {
        rightTv.text = text
    }

    /**
     * Each call replaces the button's previous listener. The click does not dismiss the dialog, so
     * an action that should close it must call dismiss itself.
     */
    fun setLeftClick(action: () -> Unit) = leftTv.setOnClickListener { action() }

    fun setRightClick(action: () -> Unit) = rightTv.setOnClickListener { action() }
}
