package com.dorrovio.common.util.share

/** Image sharing: the platforms the share dialog offers. */
object ShareImageUtil {
    enum class ShareType { WEIXIN, QQ, WX_CIRCLE }
}
