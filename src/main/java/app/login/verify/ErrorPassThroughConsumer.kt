package app.login.verify

import com.xiaojinzi.component.impl.RouterInterceptor
import io.reactivex.functions.Consumer

/** Hands an error of the login page on to the held-up navigation, which ends with it. */
class ErrorPassThroughConsumer(private val chain: RouterInterceptor.Chain) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        chain.callback().onError(error)
    }
}
