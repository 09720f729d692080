package app.setting

import app.core.StringDecoder
import app.common.util.LogUtil
import com.dorrovio.user.activity.setting.ModifyPhoneActivity
import io.reactivex.functions.Consumer

class ModifyPhoneSuccessConsumer(val activity: ModifyPhoneActivity) : Consumer<Unit> {
    override fun accept(it: Unit) {
        activity.hideLoading()
        LogUtil.show(StringDecoder.decode(""))
        activity.finish()
    }
}
