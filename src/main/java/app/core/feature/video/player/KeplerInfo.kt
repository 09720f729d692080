/*
 * Tracks two plain values for a video pager: the position last asked for and a paused flag. pause,
 * resume and release only change these values.
 */
package app.core.feature.video.player

import androidx.viewpager2.widget.ViewPager2

/**
 * Preload bookkeeping for a vertical video pager: remembers the page preloading was last asked
 * around and whether the screen has it paused. No bytes are fetched ahead (no video cache library
 * is served); playback reads the videos straight from their URLs.
 */
class KeplerInfo {
    /** Page preloading was last asked around; -1 before the first call or after release. */
    var position = -1
        private set
    var paused = false
        private set

    fun preload(position: Int, pager: ViewPager2) {
        // A pager without an adapter leaves the stored position unchanged.
        if (pager.adapter == null) return
        this.position = position
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    fun release() {
        // release sets position back to -1 and leaves the tracker paused until resume is called.
        position = -1
        paused = true
    }
}
