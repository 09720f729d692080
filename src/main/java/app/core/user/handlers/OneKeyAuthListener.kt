package app.core.user.handlers

import android.os.Handler
import android.os.Looper
import cn.jiguang.verifysdk.api.VerifyListener
import com.dorrovio.user.activity.LoginWxActivity
import com.xiaojinzi.component.impl.Router
import kotlin.jvm.internal.Ref

/**
 * The one-key login's answer: with a token (code 6000) the backend logs the phone in; when the
 * user chose another way on the auth page ([switched]) the phone login opens; otherwise the
 * loading ends.
 */
class OneKeyAuthListener(val activity: LoginWxActivity, val switched: Ref.BooleanRef) : VerifyListener {
    override fun onResult(code: Int, content: String?, operator: String?) {
        Handler(Looper.getMainLooper()).post {
            activity.hideLoading()
            when {
                code == 6000 && content != null -> activity.loginWithAuthCode(content)
                switched.element -> Router.with(activity).path("login_phone").navigate()
            }
        }
    }
}
