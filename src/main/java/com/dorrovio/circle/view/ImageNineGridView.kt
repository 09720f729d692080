package com.dorrovio.circle.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.core.impl.util.ImageLoader
import app.util.DisplayUtils
import com.dorrovio.common.bean.product.ProductBean

/**
 * A post's product pictures in a grid of up to nine squares, three a row. The nine image views
 * are fixed ([imageIvs]); [setImages] shows one per product and hides the rest.
 */
class ImageNineGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val spacing = DisplayUtils.dpToPx(context, 4f)

    val imageIvs: List<ImageView> = List(9) {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = View.GONE
            addView(this)
        }
    }

    fun setImages(products: List<ProductBean>?) {
        val list = products.orEmpty()
        for ((index, imageView) in imageIvs.withIndex()) {
            if (index < list.size) {
                imageView.visibility = View.VISIBLE
                ImageLoader.load(list[index].pic, imageView)
            } else {
                imageView.visibility = View.GONE
            }
        }
        requestLayout()
    }

    private fun shown() = imageIvs.count { it.visibility != View.GONE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = (width - paddingLeft - paddingRight - spacing * 2) / 3
        val spec = MeasureSpec.makeMeasureSpec(maxOf(cell, 0), MeasureSpec.EXACTLY)
        imageIvs.forEach { it.measure(spec, spec) }
        val rows = (shown() + 2) / 3
        val height = if (rows == 0) 0 else rows * cell + (rows - 1) * spacing
        setMeasuredDimension(width, height + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cell = (r - l - paddingLeft - paddingRight - spacing * 2) / 3
        var i = 0
        for (child in imageIvs) {
            if (child.visibility == View.GONE) continue
            val x = paddingLeft + (i % 3) * (cell + spacing)
            val y = paddingTop + (i / 3) * (cell + spacing)
            child.layout(x, y, x + cell, y + cell)
            i++
        }
    }
}
