/*
 * setUrlList turns each URL into a cropped image view and asks for layout, and then onMeasure and
 * onLayout place the children in a three-column grid of square cells. Both size their cells
 * through cellSize, so measure and layout agree. The click listener is read at click time, so it
 * may be set before or after the URLs.
 */
package com.dorrovio.common.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.core.impl.util.ImageLoader
import app.util.DisplayUtils

/**
 * A grid of up to nine pictures of a community post (three to a row, one picture shown larger);
 * a click on a picture reports its index to the [OnImageClickListener].
 */
class NineGridTestLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    interface OnImageClickListener {
        fun onImageClick(i: Int)
    }

    private val spacing = DisplayUtils.dpToPx(context, 4f)
    private var urls: List<String> = emptyList()
    private var listener: OnImageClickListener? = null

    fun setUrlList(list: List<String>?) {
        // Keeps only the first nine URLs, and null gives an empty grid whose height is just its
        // padding.
        urls = list.orEmpty().take(MAX)
        removeAllViews()
        for ((index, url) in urls.withIndex()) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // index is captured for each view, so each picture reports its own position.
            imageView.setOnClickListener { listener?.onImageClick(index) }
            addView(imageView)
            ImageLoader.load(url, imageView)
        }
        requestLayout()
    }

    fun setItemClickListener(listener: OnImageClickListener?) {
        this.listener = listener
    }

    private fun cellSize(width: Int): Int {
        val inner = width - paddingLeft - paddingRight
        // Example: with 300 pixels inside and 4dp of spacing at 12 pixels, one picture gets a cell
        // of 200, while more pictures get (300 - 24) / 3 = 92.
        return if (urls.size == 1) inner * 2 / 3 else (inner - spacing * 2) / 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = cellSize(width)
        // Rounds up to whole rows, so four pictures give two rows.
        val rows = (urls.size + 2) / 3
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(spec, spec)
        val height = if (rows == 0) 0 else rows * cell + (rows - 1) * spacing
        setMeasuredDimension(width, height + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cell = cellSize(r - l)
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val x = paddingLeft + (i % 3) * (cell + spacing)
            val y = paddingTop + (i / 3) * (cell + spacing)
            child.layout(x, y, x + cell, y + cell)
        }
    }

    companion object {
        private const val MAX = 9
    }
}
