/*
 * The one-key path needs two checks to pass: a finished SDK init and a verify-enabled result for
 * this activity. If either fails, the router opens the login_phone path instead.
 */
package app.user.handlers

import android.view.View
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.dorrovio.user.activity.LoginWxActivity
import com.xiaojinzi.component.impl.Router

/**
 * The phone button: the one-key login where the verify SDK can serve this network, else the
 * login by phone and SMS code (LoginPhoneActivity).
 */
class OneTapLoginAction(val activity: LoginWxActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(activity)) {
            activity.startOneKeyLogin(activity)
        } else {
            Router.with(activity).path("login_phone").navigate()
        }
    }
}
