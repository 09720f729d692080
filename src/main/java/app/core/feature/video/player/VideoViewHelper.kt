/*
 * Detaches a video view from its current container so that it can be reused in another list item.
 */
package app.core.feature.video.player

import android.view.ViewGroup
import xyz.doikki.videoplayer.player.VideoView

/** Helpers for moving a single DKPlayer VideoView between list items. */
object VideoViewHelper {
    /** Takes the video view out of the container it was added to, so it can be added elsewhere. */
    @JvmStatic
    fun reset(videoView: VideoView?) {
        // A null view, or one without a parent, is left alone.
        val parent = videoView?.parent as? ViewGroup ?: return
        // A view can have only one parent, so it must be removed before it is added to another
        // item.
        parent.removeView(videoView)
    }
}
