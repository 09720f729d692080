package com.dorrovio.circle.adapter

import com.dorrovio.circle.bean.CircleContentBean
import com.chad.library.adapter.base.BaseViewHolder

import app.core.StringDecoder
import app.core.impl.util.AppConfig
import app.core.impl.util.ToastUtils
import app.core.common.util.clipboard.ClipboardHelper

class DownloadVideoAction(
    val videoBean: CircleContentBean,
    val adapter: BlendAdapter,
    val holder: BaseViewHolder,
    val contentBean: CircleContentBean
) : Function0<Unit> {
    override fun invoke() {
        if (AppConfig.isXiaomi()) {
            try {
                ClipboardHelper.copy(contentBean.content)
                ToastUtils.success(StringDecoder.decode(""))
            } catch (e: Exception) {
            }
        }
        adapter.downloadVideo(videoBean)
    }
}
