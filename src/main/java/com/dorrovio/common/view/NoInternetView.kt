/*
 * Builds its message and retry button in code, both visible from the start. The companion's texts
 * are the defaults, and NewEmptyView also reuses the retry text for its label. A caller only swaps
 * the message, hides or shows the button, and sets what a retry does.
 */
package com.dorrovio.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.util.DisplayUtils

/**
 * The page shown in place of content when a request or page load fails: a message and a retry
 * button. Inflated from a ViewStub by WebFragment, and laid over a screen by the error-view
 * helpers in app.core.impl.ui.
 */
class NoInternetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val messageView = TextView(context).apply {
        textSize = 14f
        gravity = Gravity.CENTER
        text = DEFAULT_MESSAGE
    }

    private val retryView = TextView(context).apply {
        textSize = 14f
        gravity = Gravity.CENTER
        text = RETRY_TEXT
        val h = DisplayUtils.dpToPx(context, 24f)
        val v = DisplayUtils.dpToPx(context, 8f)
        setPadding(h, v, h, v)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Because the page is clickable, it takes the taps that miss the button, so they don't
        // reach the views it covers.
        isClickable = true
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(retryView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = DisplayUtils.dpToPx(context, 16f)
        })
    }

    fun setMessage(message: CharSequence?) {
        // Null, empty or blank text falls back to the default, so "  " shows Network unavailable.
        messageView.text = if (message.isNullOrBlank()) DEFAULT_MESSAGE else message
    }

    fun setRetryVisible(visible: Boolean) {
        retryView.visibility = if (visible) VISIBLE else GONE
    }

    /** The retry button runs [listener]; the button is shown. */
    fun setOnRetryListener(listener: () -> Unit) {
        retryView.visibility = VISIBLE
        // Replaces any earlier listener, and a later setRetryVisible(false) hides the button
        // again.
        retryView.setOnClickListener { listener() }
    }

    companion object {
        const val DEFAULT_MESSAGE = "Network unavailable"
        const val RETRY_TEXT = "Retry"
    }
}
