package com.dorrovio.mall.activity

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.dorrovio.common.bean.product.ProductBean

import app.core.StringDecoder
import e.c.i.n.sdk.umeng.UmengHelper

import java.net.URLDecoder

class ProductDetailActivityInitGoodsDetailInlinedRunLambda1(
    val bean: ProductBean,
    val activity: ProductDetailActivity,
    val bean1: ProductBean
) : Function0<Unit> {
    override fun invoke() {
        UmengHelper.reportEventFourteen()
        val natureUrl = bean.getClickUrl()
        if (natureUrl.isNotEmpty()) {

            //淘客相关的一些信息
            val exParams: MutableMap<String, String> = HashMap()
            val taokeParams =
                AlibcTaokeParams("", "", "")
            taokeParams.adzoneid = StringDecoder.decode("")
            taokeParams.pid = StringDecoder.decode("")
            taokeParams.setSubPid(StringDecoder.decode(""))
            val showParams =
                AlibcShowParams()
            showParams.openType = OpenType.Native
            showParams.clientType = StringDecoder.decode("")
            showParams.backUrl = StringDecoder.decode("")
            AlibcTrade.openByUrl(
                activity.baseAct,
                "",
                URLDecoder.decode(bean.getClickUrl()),
                null,
                WebViewClient(),
                WebChromeClient(),
                showParams,
                taokeParams,
                exParams,
                ProductDetailActivityInitGoodsDetailCallback()
            )
        }
    }
}
