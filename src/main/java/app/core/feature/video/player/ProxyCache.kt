/*
 * Holds an application context and a scrolling flag for a pager screen. create builds it, the
 * pager reports when scrolling starts and stops, and release drops the context.
 */
package app.core.feature.video.player

import android.content.Context

/**
 * The video proxy cache of a pager screen: hands out the URL a player should read and is told the
 * current page and scroll direction. No caching proxy server is served, so the URL handed out is
 * the original one.
 */
class ProxyCache private constructor(context: Context) {
    /**
     * The application context is kept instead of the one passed in, so an activity passed in is
     * not held.
     */
    private var context: Context? = context.applicationContext
    /** Whether the pager is mid-scroll (caching around the current page is held back). */
    var scrolling = false
        private set

    /**
     * Returns the URL it is given, null included.
     */
    fun getProxyUrl(url: String?): String? = url

    fun setScrolling(position: Int, backward: Boolean) {
        scrolling = true
    }

    fun setIdle(position: Int, backward: Boolean) {
        scrolling = false
    }

    fun release() {
        context = null
    }

    companion object {
        @JvmStatic
        fun create(context: Context): ProxyCache = ProxyCache(context)
    }
}
