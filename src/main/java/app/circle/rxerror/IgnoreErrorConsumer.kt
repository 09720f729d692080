package app.circle.rxerror

import io.reactivex.functions.Consumer

/**
 * rx错误拦截，什么都不做
 */
class IgnoreErrorConsumer<T> : Consumer<Throwable> {

    override fun accept(e: Throwable?) {
    }

    companion object {
        @JvmField
        val instance = IgnoreErrorConsumer<Throwable>()
    }
}
