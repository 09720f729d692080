/*
 * Overrides just two hooks of BaseVideoController, so all other control behavior comes from the
 * base class and from the components added to it.
 */
package com.dorrovio.mall.util.tiktok

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController

/**
 * DKPlayer controller of the video feed: no layout of its own (each page's TikTokView is added as
 * its control component) and no mobile-network warning before playing.
 */
class TikTokController(context: Context) : BaseVideoController(context) {
    override fun getLayoutId(): Int = 0

    override fun showNetWarning(): Boolean = false
}
