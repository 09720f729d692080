/*
 * run finishes the held activity; the second constructor takes that activity from a
 * LoginWxResultConsumer, so the consumer can pass itself.
 */
package app.user.handlers

import android.app.Activity
import app.invite.LoginWxResultConsumer
import com.xiaojinzi.component.support.Action

/** Closes the login screen once the next screen (phone binding, invitation code) was opened. */
class LoginWxFinishAction(val activity: Activity) : Action {
    constructor(owner: LoginWxResultConsumer) : this(owner.activity)

    override fun run() {
        activity.finish()
    }
}
