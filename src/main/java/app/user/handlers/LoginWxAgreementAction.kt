/*
 * Every click, whatever the view, goes straight to the activity's launchWxAuth.
 */
package app.user.handlers

import android.view.View
import com.dorrovio.user.activity.LoginWxActivity

/** The WeChat button: asks WeChat for a login code. */
class LoginWxAgreementAction(val activity: LoginWxActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.launchWxAuth()
    }
}
