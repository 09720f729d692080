/*
 * Frame layout that draws a fixed track two segments wide and a one-segment progress bar on it,
 * moving the bar in proportion to how far a horizontally scrolling grid RecyclerView has scrolled.
 * bindRecyclerView computes the grid's scrollable width once and installs a scroll listener that
 * rewrites progressRect and requests a redraw; onDraw paints track then bar with one shared paint.
 */
package com.dorrovio.common.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.StringDecoder
import app.util.DisplayUtils

class HomeIndicator2(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var segmentWidth = DisplayUtils.dpToPx(context, 23.0f)
    val trackWidth: Int = segmentWidth * 2
    private val barHeight = DisplayUtils.dpToPx(context, 2.0f)
    private var baseRect = RectF()
    private var progressRect = RectF()
    private var baseColor = Color.parseColor(StringDecoder.decode("QhJbC0cOaw=="))
    private var progressColor = Color.parseColor(StringDecoder.decode("QkVdXEFZbQ=="))
    private var paint = Paint()
    private val cornerRadius: Float = DisplayUtils.dpToPx(context, 1.0f).toFloat()

    init {
        // A view group draws nothing of its own unless told to; the bar is drawn in onDraw.
        setWillNotDraw(false)
        paint.isAntiAlias = true
        baseRect.left = 0.0f
        baseRect.top = 0.0f
        baseRect.bottom = barHeight.toFloat()
        baseRect.right = trackWidth.toFloat()
        progressRect.left = 0.0f
        progressRect.top = 0.0f
        progressRect.bottom = barHeight.toFloat()
        progressRect.right = segmentWidth.toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The shared paint's color is set before each shape, track first so the bar sits on top.
        paint.color = baseColor
        canvas?.drawRoundRect(
            baseRect.left,
            baseRect.top,
            baseRect.right,
            baseRect.bottom,
            cornerRadius,
            cornerRadius,
            paint
        )
        paint.color = progressColor
        canvas?.drawRoundRect(
            progressRect.left,
            progressRect.top,
            progressRect.right,
            progressRect.bottom,
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is fixed to the track and ignores the parent's measure specs.
        setMeasuredDimension((trackWidth + 0.5).toInt(), barHeight)
    }

    fun bindRecyclerView(recyclerView: RecyclerView, itemCount: Int, layoutManager: GridLayoutManager) {
        val spanCount = layoutManager.spanCount
        // Number of grid columns, rounding up: 17 items over 2 spans give 9.
        val pageCount = if (itemCount % spanCount == 0) {
            itemCount / spanCount
        } else {
            itemCount / spanCount + 1
        }
        // Each column is taken as a fifth of the screen width; on a 1080px screen, 9 columns span
        // 1944px, leaving 864px of scroll.
        val itemPagerWidth = DisplayUtils.screenWidth(context) / 5
        val totalWidth = pageCount * itemPagerWidth
        val maxScrollXPageWidth = totalWidth - DisplayUtils.screenWidth(context)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val firstPage = firstPosition / spanCount
                val firstView = layoutManager.findViewByPosition(firstPosition) ?: return
                // Scrolled distance, from the first visible column's index times column width plus
                // the part of its view already past the left edge.
                val delta = firstPage * itemPagerWidth - firstView.left
                // When the content fits the screen there is nothing to map, and returning here
                // also avoids dividing by zero.
                if (maxScrollXPageWidth <= 0) return
                // Map the horizontal scroll distance onto the free part of the track
                val offset = (delta * 1.0f) / maxScrollXPageWidth * (trackWidth - segmentWidth)
                // With a 69px segment, 432px scrolled of 864px gives an offset of 0.5*69 = 34.5px,
                // so the bar spans 34.5 to 103.5px.
                progressRect.left = offset + 0
                progressRect.right = offset + segmentWidth
                postInvalidate()
            }
        })
    }
}
