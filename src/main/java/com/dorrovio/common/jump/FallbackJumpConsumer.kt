/*
 * Rx consumer that copies only the coupon's plain URL into the shared jump bean and routes it; the
 * bean's deep-link URL keeps whatever value it already had.
 */
package com.dorrovio.common.jump

import android.content.Context
import com.dorrovio.common.bean.CouponBean
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.view.LollipopFixedWebView
import io.reactivex.functions.Consumer

class FallbackJumpConsumer(
    private val jumpBean: CommonJumpBean,
    private val context: Context,
    private val webView: LollipopFixedWebView?
) : Consumer<DataBean<CouponBean>> {

    override fun accept(bean: DataBean<CouponBean>) {
        // Null data means no route.
        bean.data?.let {
            jumpBean.jumpUrl = it.url
            JumpUtil.routeByKey(context, jumpBean, webView, false)
        }
    }
}
