/*
 * Success consumer for DataBean responses that ignores the payload and shows one fixed toast; a
 * shared instance is exposed for reuse.
 */
package com.dorrovio.act.activity

import app.core.StringDecoder
import app.core.impl.util.ToastUtils
import com.dorrovio.common.bean.DataBean
import io.reactivex.functions.Consumer

class LogSuccessConsumer<T : Any> : Consumer<DataBean<Any>> {
    companion object {
        @JvmField
        val instance = LogSuccessConsumer<Any>()
    }

    override fun accept(t: DataBean<Any>?) {
        ToastUtils.showToast(StringDecoder.decode("hPH+i/7Kuen+gfjw"))
    }
}
