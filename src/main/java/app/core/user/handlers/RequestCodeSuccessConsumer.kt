package app.core.user.handlers

import app.core.StringDecoder
import app.core.impl.util.ToastUtils
import com.dorrovio.common.bean.DataBean
import com.dorrovio.user.activity.LoginPhoneActivity
import io.reactivex.functions.Consumer

/** The code was sent: the countdown starts. */
class RequestCodeSuccessConsumer(val activity: LoginPhoneActivity) : Consumer<DataBean<*>> {
    override fun accept(result: DataBean<*>) {
        activity.hideLoading()
        activity.showCountdownStarted()
        ToastUtils.show(StringDecoder.decode(""))
    }
}
