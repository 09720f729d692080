package app.login.verify

import app.util.AppSettings
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest
import io.reactivex.functions.Consumer

/**
 * Gets the login page's result: when the user came back logged in, the held-up navigation goes
 * on; otherwise it ends with an error. The login page (LoginWxActivity) finishes with result code 1
 * whether or not a login happened, so the session tells which.
 */
class PrecheckResultConsumer(
    private val chain: RouterInterceptor.Chain,
    private val request: RouterRequest
) : Consumer<Int> {
    override fun accept(resultCode: Int) {
        if (AppSettings.existCachedMobile) {
            chain.proceed(request)
        } else {
            chain.callback().onError(IllegalStateException("login was not completed"))
        }
    }
}
