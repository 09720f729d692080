/*
 * Invoked as a plain function; it calls submitAccount only while confirmTv is in its checked state
 * and does nothing otherwise.
 */
package app.user.handlers

import com.dorrovio.user.activity.WDAccountSetActivity
import kotlinx.android.synthetic.main.user_activity_wdaccount_setting.confirmTv

/** The account-set screen's confirm button: submits the account once both fields are filled. */
class ConfirmClick(private val activity: WDAccountSetActivity) : () -> Unit {
    override fun invoke() {
        if (activity.confirmTv.isChecked) {
            activity.submitAccount()
        }
    }
}
