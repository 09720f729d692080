package app.login.verify

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.util.UserManager
import com.dorrovio.common.activity.BaseAct
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest
import e.c.i.n.sdk.push.AnalyticsHelper

/**
 * The one-key binding's answer, for the "user.fast_bind" interceptor: with a token (code 6000)
 * the backend logs the phone in and the held-up route goes on; when the user chose another way
 * ([rejected]) the route goes on to bind by hand; otherwise the route ends with an error.
 */
class OneKeyVerifyListener(
    val context: Context?,
    val chain: RouterInterceptor.Chain,
    val rejected: kotlin.jvm.internal.Ref.BooleanRef,
    val request: RouterRequest
) : cn.jiguang.verifysdk.api.VerifyListener {
    override fun onResult(code: Int, content: String?, operator: String?) {
        Handler(Looper.getMainLooper()).post {
            (context as? BaseAct)?.hideLoading()
            when {
                code == 6000 && content != null -> ApiClient.create(UserApi::class.java)
                    .loginWithPhoneToken(content, AnalyticsHelper.getRegistrationId(context))
                    .compose(Transformers.ioToMain())
                    .subscribe({
                        UserManager.saveUser(it.data)
                        chain.proceed(request)
                    }, { chain.callback().onError(it) })
                rejected.element -> chain.proceed(request)
                else -> chain.callback().onError(IllegalStateException("one-key binding failed: $code $content"))
            }
        }
    }
}
