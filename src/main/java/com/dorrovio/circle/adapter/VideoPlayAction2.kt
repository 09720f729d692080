/*
 * Each invoke builds a new VideoDialog from the adapter's context, passes circleContent.videoUrl
 * to playUrl and only then shows the dialog. Nothing is cached between calls, so each call opens a
 * separate dialog for that video.
 */
package com.dorrovio.circle.adapter

import app.share.dialog.VideoDialog
import com.dorrovio.circle.bean.CircleContentBean
import com.dorrovio.common.bean.product.ProductBean
import com.chad.library.adapter.base.BaseViewHolder

class VideoPlayAction2(
    private val circleContent: CircleContentBean,
    private val adapter: BlendAdapter,
    private val list: List<ProductBean>,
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
