package com.dorrovio.mall.activity

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult

import me.jessyan.autosize.utils.LogUtils

class ProductDetailActivityInitGoodsDetailCallback :
    AlibcTradeCallback {

    override fun onTradeSuccess(result: AlibcTradeResult) {
        LogUtils.d(result.payResult.toString())

    }

    override fun onFailure(code: Int, msg: String) {
        LogUtils.d(msg)
    }
}
