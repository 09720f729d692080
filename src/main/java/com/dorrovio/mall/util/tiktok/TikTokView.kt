/*
 * Joins the player as a control component: attach gives it the wrapper that taps use, and
 * onPlayStateChanged switches the cover and the play icon. The cover and icon are child views
 * looked up by id on each change, so they come from whatever layout fills this frame. The other
 * callbacks are empty.
 */
package com.dorrovio.mall.util.tiktok

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.dorrovio.mall.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * A feed page's control overlay: the product picture covers the page until the video plays, the
 * play icon shows while paused, and a tap toggles play and pause.
 */
class TikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs), IControlComponent {
    private var controlWrapper: ControlWrapper? = null

    init {
        // Until attach runs the wrapper is null, so a tap does nothing.
        setOnClickListener { controlWrapper?.togglePlay() }
    }

    /**
     * Returns null when the child is absent, and the safe calls then skip it.
     */
    private fun thumb(): View? = findViewById<ImageView>(R.id.tiktokThumb)

    private fun playIcon(): View? = findViewById<ImageView>(R.id.tiktokPlay)

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        // Only the idle, playing and paused states change anything, and other states keep the
        // current visibility.
        when (playState) {
            VideoView.STATE_IDLE -> {
                thumb()?.visibility = View.VISIBLE
                playIcon()?.visibility = View.GONE
            }
            VideoView.STATE_PLAYING -> {
                thumb()?.visibility = View.GONE
                playIcon()?.visibility = View.GONE
            }
            VideoView.STATE_PAUSED -> {
                thumb()?.visibility = View.GONE
                playIcon()?.visibility = View.VISIBLE
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
