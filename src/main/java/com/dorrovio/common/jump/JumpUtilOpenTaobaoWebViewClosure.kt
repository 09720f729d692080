/*
 * Trade callback whose failure and success handlers are both empty, so the outcome of the trade
 * page is ignored.
 */
package com.dorrovio.common.jump

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult

class JumpUtilOpenTaobaoWebViewClosure : AlibcTradeCallback {

    private val serialVersionUID: Long = 3095596121552834794L

    override fun onFailure(code: Int, msg: String) {
    }

    override fun onTradeSuccess(result: AlibcTradeResult) {
    }
}
