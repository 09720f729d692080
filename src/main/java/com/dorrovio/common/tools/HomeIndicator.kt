/*
 * Custom view that draws one rounded bar per ViewPager page in an inactive color and a single
 * active bar on top that slides between them as the pager scrolls. Sizes are dp values converted
 * to pixels at construction; bindViewPager sets the page count, triggers a new measure and
 * installs a scroll listener. The active bar's position lives only in indicatorRect, which the
 * listener writes and onDraw reads.
 */
package com.dorrovio.common.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.core.StringDecoder
import app.util.DisplayUtils
import app.util.ResourceUtils

class HomeIndicator(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Defaults to 2 until bindViewPager replaces it with the adapter's count; it drives both the
     * measured width and the number of bars drawn.
     */
    var pageCount: Int = 2
    private val activeColor: Int = Color.parseColor(StringDecoder.decode("QhINWEJfag=="))
    private val inactiveColor: Int = Color.parseColor(StringDecoder.decode("QhJaC0UOPg=="))
    private val indicatorRect = RectF()
    val dotHeight: Int = DisplayUtils.dpToPx(
        ResourceUtils.context(),
        2.0f
    )
    val dotWidth: Int = DisplayUtils.dpToPx(
        ResourceUtils.context(),
        20.0f
    )
    private val dotGap: Int = DisplayUtils.dpToPx(
        ResourceUtils.context(),
        5.0f
    )
    private val activePaint: Paint = Paint()
    private val inactivePaint: Paint = Paint()
    var cornerRadius: Float =
        DisplayUtils.dpToPx(
            ResourceUtils.context(),
            1.0f
        ).toFloat()

    init {
        // The active bar starts over the first slot.
        indicatorRect.set(0.0f, 0.0f, dotWidth.toFloat(), dotHeight.toFloat())
        activePaint.style = Paint.Style.FILL
        activePaint.isAntiAlias = true
        activePaint.color = activeColor
        inactivePaint.style = Paint.Style.FILL
        inactivePaint.isAntiAlias = true
        inactivePaint.color = inactiveColor
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Inactive bars are drawn first so the active bar paints over them.
        drawDots(canvas)
        drawIndicator(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width fits pageCount bars and pageCount-1 gaps; for example with 60px bars and 15px
        // gaps, 3 pages give 3*60+2*15 = 210px plus horizontal padding.
        setMeasuredDimension(
            dotWidth * pageCount + dotGap * (pageCount - 1) + paddingLeft + paddingRight,
            dotHeight + paddingTop + paddingBottom
        )
    }

    private fun drawIndicator(canvas: Canvas?) {
        canvas?.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, activePaint)
    }

    fun bindViewPager(viewPager: ViewPager) {
        // The pager must already have an adapter when this is called.
        pageCount = viewPager.adapter!!.count
        requestLayout()
        postInvalidate()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Slide the active bar along with the pager's scroll position
                val left = (dotWidth + dotGap) * (position + positionOffset)
                // With 60px bars and 15px gaps, position 1 at offset 0.5 puts the left edge at
                // 75*1.5 = 112.5px, halfway between the second and third slots.
                indicatorRect.set(left, 0.0f, dotWidth + left, dotHeight.toFloat())
                postInvalidate()
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    private fun drawDots(canvas: Canvas?) {
        for (i in 0 until pageCount) {
            val left = (dotWidth + dotGap) * i
            val right = (dotWidth + dotGap) * i + dotWidth
            canvas?.drawRoundRect(
                left.toFloat(),
                0.0f,
                right.toFloat(),
                dotHeight.toFloat(),
                cornerRadius,
                cornerRadius,
                inactivePaint
            )
        }
    }
}
