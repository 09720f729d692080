/*
 * The callbacks a wheel view reports to: each animation frame, the index and message when a spin
 * ends, and taps on its centre image.
 */
package app.core.feature.listener

import android.animation.ValueAnimator
import android.widget.ImageView

/** Hears the lucky wheel (WheelSurfView): each animation frame, the end of a spin, and a tap on its centre button. */
interface RotateListener {
    fun onRotateEnd(index: Int, message: String)

    fun onAnimation(animator: ValueAnimator)

    fun onImageClick(v: ImageView)
}
