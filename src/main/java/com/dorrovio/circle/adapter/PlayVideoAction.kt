/*
 * Shows a VideoDialog on the adapter's context playing the circle bean's video URL; playUrl runs
 * inside apply before show, so the URL is set first.
 */
package com.dorrovio.circle.adapter

import com.dorrovio.circle.bean.CircleContentBean
import com.chad.library.adapter.base.BaseViewHolder
import app.share.dialog.VideoDialog

class PlayVideoAction(
  private val circleBean: CircleContentBean,
  private val adapter: BlendAdapter,
  private val holder: BaseViewHolder,
  private val contentBean: CircleContentBean
) : () -> Unit {
  override fun invoke() {
    VideoDialog(adapter.context).apply {
      playUrl(circleBean.videoUrl)
      show()
    }
  }
}
