/*
 * Builds a vertical, centered column of picture, message and button in code, with no layout file.
 * The picture and button start hidden: setImage shows the picture and setButtonAction shows the
 * button, while showEmpty hides the button and shows the whole view. Every setter returns the view
 * itself so calls chain, and later calls overwrite earlier ones.
 */
package com.dorrovio.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.util.DisplayUtils

/**
 * The empty view of a list (set as the adapter's empty view): an optional image, a message and an
 * optional button (its own action, or a retry). Built in code, with chained setters.
 * Also stands as SearchEmptyView and com.dorrovio.ui.view.empty.EmptyView (type aliases).
 */
open class NewEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Hidden until setImage runs, so a view with no picture takes no space for one.
     */
    private val imageView = ImageView(context).apply { visibility = GONE }

    private val messageView = TextView(context).apply {
        textSize = 14f
        gravity = Gravity.CENTER
    }

    private val buttonView = TextView(context).apply {
        textSize = 14f
        gravity = Gravity.CENTER
        visibility = GONE
        val h = DisplayUtils.dpToPx(context, 24f)
        val v = DisplayUtils.dpToPx(context, 8f)
        setPadding(h, v, h, v)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Adds 40dp of padding at top and bottom. The match-parent params set here hold only until
        // a parent adds the view with params of its own.
        val pad = DisplayUtils.dpToPx(context, 40f)
        setPadding(0, pad, 0, pad)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = DisplayUtils.dpToPx(context, 16f)
        })
        addView(buttonView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = DisplayUtils.dpToPx(context, 16f)
        })
    }

    fun setImage(@DrawableRes res: Int): NewEmptyView {
        imageView.setImageResource(res)
        imageView.visibility = VISIBLE
        return this
    }

    fun setMessage(message: CharSequence?): NewEmptyView {
        messageView.text = message
        return this
    }

    fun setButtonText(text: CharSequence?): NewEmptyView {
        buttonView.text = text
        return this
    }

    /** Shows the button; a click runs [action]. */
    fun setButtonAction(action: () -> Unit): NewEmptyView {
        // Each call replaces the click listener, so only the latest action runs.
        buttonView.visibility = VISIBLE
        buttonView.setOnClickListener { action() }
        return this
    }

    /** Shows a retry button; a click runs [listener]. */
    fun setOnRetryClickListener(listener: () -> Unit): NewEmptyView {
        // A label set earlier through setButtonText is kept, and only a null or empty one falls
        // back to the shared retry text.
        if (buttonView.text.isNullOrEmpty()) buttonView.text = NoInternetView.RETRY_TEXT
        return setButtonAction(listener)
    }

    /** Same as [setOnRetryClickListener]. */
    fun setOnReloadListener(listener: () -> Unit): NewEmptyView = setOnRetryClickListener(listener)

    /** Shows the plain empty state: no button. */
    fun showEmpty(): NewEmptyView {
        // Only hides the button, so its text stays and a later setButtonAction shows it again.
        buttonView.visibility = GONE
        visibility = VISIBLE
        return this
    }
}
