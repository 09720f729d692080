package app.core.user.handlers

import app.core.impl.util.UserManager
import com.dorrovio.common.bean.UserBean
import com.dorrovio.user.activity.LoginPhoneActivity
import io.reactivex.functions.Consumer

/** Logged in: the user and its token are stored and the login screen closes. */
class PhoneLoginSuccessConsumer(val activity: LoginPhoneActivity, val user: UserBean) : Consumer<UserBean> {
    override fun accept(loggedIn: UserBean) {
        activity.hideLoading()
        UserManager.saveUser(loggedIn)
        activity.finish()
    }
}
