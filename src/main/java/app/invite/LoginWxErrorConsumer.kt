package app.invite

import com.dorrovio.user.activity.LoginWxActivity
import io.reactivex.functions.Consumer

class LoginWxErrorConsumer(val activity: LoginWxActivity) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        activity.hideLoading()
    }
}
