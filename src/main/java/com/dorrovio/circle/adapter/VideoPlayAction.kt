/*
 * Each call creates a fresh VideoDialog on the adapter's context, hands circleContent.videoUrl to
 * playUrl and then shows the dialog, so every invoke opens its own dialog.
 */
package com.dorrovio.circle.adapter

import app.share.dialog.VideoDialog
import com.dorrovio.circle.bean.CircleContentBean
import com.chad.library.adapter.base.BaseViewHolder

class VideoPlayAction(
    private val circleContent: CircleContentBean,
    private val adapter: BlendAdapter,
    private val holder: BaseViewHolder,
    private val item: CircleContentBean
) : Function0<Unit> {
    override fun invoke() {
        val context = BlendAdapter.getContext(adapter)
        val videoDialog = VideoDialog(context)
        videoDialog.playUrl(circleContent.videoUrl)
        videoDialog.show()
    }
}
