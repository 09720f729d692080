/*
 * Draws one hollow dot per ViewPager page and a filled dot that slides between them as the pager
 * scrolls. bindPager reads the page count, asks for a new measure and registers a scroll listener
 * that moves selectorX. onMeasure sizes the view to fit exactly pageCount dots, and onDraw paints
 * the outlines first and the filled selector on top. bindPager needs the pager to already have an
 * adapter.
 */
package com.dorrovio.circle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.util.DisplayUtils
import app.util.ResourceUtils
import app.core.StringDecoder.decode

/**
 * viewpager指示圆点
 */
class PhotoIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * This is seven dp, with half a pixel added before rounding; at density 2 it gives 14.5px, so
     * the radius is 7.25px.
     */
    private var dotSize = (7 * context.resources.displayMetrics.density + 0.5).toFloat()
    private val fillPaint = Paint()                // 各页对应圆点的画笔
    private val fillColor = Color.parseColor(decode("QhIJCxUOOQ=="))             // 填充色（即通体颜色）
    private val strokePaint = Paint()              // 底下大边框的画笔
    private val strokeColor = Color.parseColor(decode("QhIJCxUOOQ=="))           // 边框颜色
    private var dotRadius = dotSize / 2f           // 小圆点半径
    private val dotSpacing = (6 * context.resources.displayMetrics.density + 0.5).toFloat() // 点之间略微留点空以便于区分页面
    private val dotWidth = dotSize                 // 每个小点直径
    private var pageCount = 2                // 每页逐一对应圆点（圆点个数--->页数）
    /**
     * The selector starts on the first dot's centre; pageCount stays at 2 until bindPager replaces
     * it.
     */
    private var selectorX = dotRadius + paddingLeft
    private val selectorY: Float
        get() = dotRadius + paddingTop

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawDots(canvas)
        drawSelector(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is every dot's diameter plus the gaps between dots; at density 2 with three
        // pages and no padding it is 12.5*2 + 14.5*3 = 68.5, truncated to 68.
        val width = (dotSpacing * (pageCount - 1) + dotWidth * pageCount + paddingLeft + paddingRight).toInt()     // 宽
        val height = (dotRadius + dotRadius + paddingTop + paddingBottom).toInt()    // 高
        setMeasuredDimension(width, height)
    }

    private fun drawSelector(canvas: Canvas?) {
        canvas?.drawCircle(selectorX, selectorY, dotRadius, fillPaint)
    }

    fun bindPager(pager: ViewPager) {
        this.pageCount = pager.adapter!!.count
        requestLayout()
        postInvalidate()
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Position plus offset interpolates between dot centres; for example, position 1
                // at offset 0.5 puts the selector halfway between the second and third dots.
                selectorX = dotRadius + (position + positionOffset) * (dotWidth + dotSpacing) + paddingLeft
                postInvalidate()
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    private fun drawDots(canvas: Canvas?) {
        for (i in 0 until pageCount) {
            // Because dotWidth equals 2*dotRadius, this matches the selector formula at zero
            // offset, so at rest the filled dot lands exactly on an outline.
            val dotX = dotRadius + dotSpacing * i + i * 2 * dotRadius + paddingLeft
            val dotY = selectorY
            canvas?.drawCircle(dotX, dotY, dotRadius, strokePaint)
        }
    }

    init {
        fillPaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            color = fillColor
        }
        strokePaint.apply {
            strokeWidth = DisplayUtils.dpToPx(ResourceUtils.context(), 1f).toFloat() // 边框宽度 1dp
            style = Paint.Style.STROKE                         // 空心描边
            isAntiAlias = true
            color = strokeColor
        }
    }
}
