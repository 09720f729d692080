package app.setting

import app.core.StringDecoder
import app.core.impl.util.ToastUtils
import com.dorrovio.user.activity.setting.ModifyPhoneActivity
import io.reactivex.functions.Consumer

class ModifyPhoneSuccessConsumer(val activity: ModifyPhoneActivity) : Consumer<Unit> {
    override fun accept(it: Unit) {
        activity.hideLoading()
        ToastUtils.show(StringDecoder.decode(""))
        activity.finish()
    }
}
