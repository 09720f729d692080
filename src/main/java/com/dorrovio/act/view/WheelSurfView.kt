package com.dorrovio.act.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.feature.listener.RotateListener
import com.dorrovio.act.R

/**
 * The lucky wheel: sectors in two alternating colour sets, each with its prize icon and name, drawn
 * clockwise from the top, and a centre button. A spin turns the wheel to a given position and tells the
 * RotateListener; the sector under the top pointer is then prize (sectorCount - position + 1) % sectorCount.
 */
class WheelSurfView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var config = WheelConfig()
    private var rotateListener: RotateListener? = null
    private val wheel = Wheel(context)
    private val goButton = ImageView(context)
    private var animator: ObjectAnimator? = null

    init {
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val size = (56 * resources.displayMetrics.density).toInt()
        goButton.setImageResource(R.drawable.anulldrawable)
        goButton.setOnClickListener { rotateListener?.onImageClick(goButton) }
        addView(goButton, LayoutParams(size, size, Gravity.CENTER))
    }

    fun setConfig(config: WheelConfig) {
        this.config = config
        wheel.invalidate()
    }

    fun setRotateListener(listener: RotateListener) {
        rotateListener = listener
    }

    /** Turns the wheel (a few whole turns first) so that the sector of this position stops under the pointer. */
    fun startRotate(position: Int) {
        val count = config.sectorCount.coerceAtLeast(1)
        val angle = 360f / count
        val index = ((count - position + 1) % count + count) % count
        val current = wheel.rotation
        val target = 360f - (index + 0.5f) * angle
        val delta = ((target - current) % 360f + 360f) % 360f
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(wheel, "rotation", current, current + 360f * TURNS + delta).apply {
            duration = DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener { rotateListener?.onAnimation(it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    wheel.rotation = wheel.rotation % 360f
                    rotateListener?.onRotateEnd(position, config.prizeNames?.getOrNull(index) ?: "")
                }
            })
            start()
        }
    }

    /** The wheel's look: colours, prize names and icons, sector count (style and mode are kept as given). */
    class WheelConfig {
        var sectorColors: Array<Int>? = null
        var altSectorColors: Array<Int>? = null
        var prizeNames: Array<String>? = null
        var style = 0
        var icons: List<Bitmap>? = null
        var mode = 0
        var sectorCount = 8

        fun setSectorColors(colors: Array<Int>) = apply { sectorColors = colors }
        fun setAltSectorColors(colors: Array<Int>) = apply { altSectorColors = colors }
        fun setPrizeNames(names: Array<String>) = apply { prizeNames = names }
        fun setStyle(style: Int) = apply { this.style = style }
        fun setIcons(icons: List<Bitmap>) = apply { this.icons = icons }
        fun setMode(mode: Int) = apply { this.mode = mode }
        fun setSectorCount(count: Int) = apply { sectorCount = count }
        fun build() = this
    }

    private inner class Wheel(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val oval = RectF()

        override fun onDraw(canvas: Canvas) {
            val count = config.sectorCount.coerceAtLeast(1)
            val angle = 360f / count
            val radius = minOf(width, height) / 2f
            val cx = width / 2f
            val cy = height / 2f
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
            paint.textSize = radius / 8f
            paint.textAlign = Paint.Align.CENTER
            for (i in 0 until count) {
                val colors = if (i % 2 == 0) config.sectorColors else config.altSectorColors
                paint.color = colors?.getOrNull(i % colors.size) ?: 0
                canvas.drawArc(oval, -90f + i * angle, angle, true, paint)
                val middle = Math.toRadians((-90f + (i + 0.5f) * angle).toDouble())
                val icon = config.icons?.getOrNull(i)
                if (icon != null) {
                    val x = cx + (radius * 0.6f * Math.cos(middle)).toFloat()
                    val y = cy + (radius * 0.6f * Math.sin(middle)).toFloat()
                    val half = radius / 8f
                    canvas.drawBitmap(icon, null, RectF(x - half, y - half, x + half, y + half), null)
                }
                val name = config.prizeNames?.getOrNull(i)
                if (!name.isNullOrEmpty()) {
                    paint.color = 0xFF333333.toInt()
                    canvas.drawText(name, cx + (radius * 0.85f * Math.cos(middle)).toFloat(),
                        cy + (radius * 0.85f * Math.sin(middle)).toFloat(), paint)
                }
            }
        }
    }

    companion object {
        private const val TURNS = 4
        private const val DURATION = 3000L

        /** Turns each icon to face outward from its sector (icon i by i sectors), as the wheel draws them. */
        @JvmStatic
        fun prepareBitmaps(bitmaps: MutableList<Bitmap>): MutableList<Bitmap> {
            val angle = 360f / bitmaps.size.coerceAtLeast(1)
            return bitmaps.mapIndexed { i, b ->
                val matrix = Matrix().apply { setRotate(i * angle) }
                Bitmap.createBitmap(b, 0, 0, b.width, b.height, matrix, true)
            }.toMutableList()
        }
    }
}
