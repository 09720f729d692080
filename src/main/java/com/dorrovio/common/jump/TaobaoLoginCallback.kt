/*
 * Login callback for the trade SDK: a failure shows a toast of a fixed message with the error code
 * and a closing parenthesis appended, and a success logs the current session and then calls
 * JumpUtil.openTaobaoLogin with the same context.
 */
package com.dorrovio.common.jump

import android.content.Context
import app.core.StringDecoder
import app.core.impl.util.ToastUtils
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import me.jessyan.autosize.utils.LogUtils

class TaobaoLoginCallback(
    private val context: Context
) : AlibcLoginCallback {

    override fun onFailure(code: Int, message: String?) {
        ToastUtils.helper.show(StringDecoder.decode("hPv5i8Xgue/mgu/sQQ==") + code + ")")
    }

    override fun onSuccess(code: Int, message: String?, session: String?) {
        LogUtils.d(StringDecoder.decode("h8P3iN31ue/mgu/sUw==") + AlibcLogin.getInstance().session)
        JumpUtil.openTaobaoLogin(context)
    }
}
