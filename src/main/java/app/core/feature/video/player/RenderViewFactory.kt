/*
 * Gives the video player a new TextureView-based render view on each call, set to centre-crop so
 * the video fills the page and the overflow is cut off.
 */
package app.core.feature.video.player

import android.content.Context
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.TextureRenderView

/**
 * DKPlayer render-view factory for full-screen feed videos: a TextureView render view that fills
 * the page, cropping the video to the screen.
 */
class RenderViewFactory : xyz.doikki.videoplayer.render.RenderViewFactory() {
    override fun createRenderView(context: Context): IRenderView {
        val view = TextureRenderView(context)
        // Centre crop scales the video until it covers both sides of the view, keeping its aspect
        // ratio.
        view.setScaleType(xyz.doikki.videoplayer.player.VideoView.SCREEN_SCALE_CENTER_CROP)
        return view
    }

    companion object {
        @JvmStatic
        fun create(): RenderViewFactory = RenderViewFactory()
    }
}
