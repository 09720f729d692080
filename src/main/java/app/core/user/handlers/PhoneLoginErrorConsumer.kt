package app.core.user.handlers

import app.core.impl.util.ToastUtils
import com.dorrovio.user.activity.LoginPhoneActivity
import io.reactivex.functions.Consumer

/** The login failed: the server's message is shown and the screen stays. */
class PhoneLoginErrorConsumer(val activity: LoginPhoneActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.hideLoading()
        ToastUtils.show(error.message)
    }
}
