/*
 * Runs when login succeeds on LoginWxActivity.
 */
package app.core.user.handlers

import app.core.impl.util.UserManager
import com.dorrovio.common.bean.UserBean
import com.dorrovio.user.activity.LoginWxActivity
import io.reactivex.functions.Consumer

/** Logged in (one-key or WeChat): the user is stored, then bound to a phone or the screen closes. */
class AuthSuccessConsumer(val activity: LoginWxActivity, val user: UserBean) : Consumer<UserBean> {
    override fun accept(loggedIn: UserBean) {
        activity.hideLoading()
        // The user is saved before routing, so the next screen finds them logged in; the user
        // passed to the constructor is not used.
        UserManager.saveUser(loggedIn)
        activity.routeAfterLogin(loggedIn)
    }
}
