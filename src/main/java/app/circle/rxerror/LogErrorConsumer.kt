package app.circle.rxerror

import io.reactivex.functions.Consumer

import me.jessyan.autosize.utils.LogUtils

/**
 * 异常拦截 打印异常消息
 */
class LogErrorConsumer<T> : Consumer<Throwable> {

    override fun accept(e: Throwable?) {
        LogUtils.d(e?.message)
    }

    companion object {
        @JvmField
        val instance = LogErrorConsumer<Throwable>()
    }
}
