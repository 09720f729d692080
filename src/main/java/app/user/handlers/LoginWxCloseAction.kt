/*
 * Any click finishes the activity at once; nothing is saved or returned first.
 */
package app.user.handlers

import android.view.View
import com.dorrovio.user.activity.LoginWxActivity

/** The login screen's skip button: leaves without logging in. */
class LoginWxCloseAction(val activity: LoginWxActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
