package app.login.verify

import android.app.Activity
import app.util.AppSettings
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest
import io.reactivex.functions.Consumer

/**
 * Gets the login page's result code: when the user came back logged in, the held-up navigation
 * goes on; otherwise it ends with an error.
 */
class PrecheckResultConsumer(
    private val chain: RouterInterceptor.Chain,
    private val request: RouterRequest
) : Consumer<Int> {
    override fun accept(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK && AppSettings.existCachedMobile) {
            chain.proceed(request)
        } else {
            chain.callback().onError(IllegalStateException("login was not completed"))
        }
    }
}
