/*
 * Rx consumer that copies both the plain URL and the deep-link URL from a coupon response into the
 * shared jump bean, then routes it through JumpUtil.routeByKey.
 */
package com.dorrovio.common.jump

import android.content.Context
import com.dorrovio.common.bean.CouponBean
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.view.LollipopFixedWebView
import io.reactivex.functions.Consumer

class DeepLinkJumpConsumer(
    private val jumpBean: CommonJumpBean,
    private val context: Context,
    private val webView: LollipopFixedWebView?
) : Consumer<DataBean<CouponBean>> {

    override fun accept(bean: DataBean<CouponBean>) {
        // A response with null data leaves the jump bean untouched and routes nothing.
        bean.data?.let {
            jumpBean.jumpUrl = it.url
            jumpBean.jumpDeepLinkUrl = it.deepLinkUrl
            JumpUtil.routeByKey(context, jumpBean, webView, false)
        }
    }
}
