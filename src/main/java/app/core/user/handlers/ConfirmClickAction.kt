/*
 * Sends the phone login when confirm is tapped.
 */
package app.core.user.handlers

import android.view.View
import com.dorrovio.user.activity.LoginPhoneActivity

/** The confirm button: logs in with the phone and code. */
class ConfirmClickAction(val activity: LoginPhoneActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.submitLogin()
    }
}
