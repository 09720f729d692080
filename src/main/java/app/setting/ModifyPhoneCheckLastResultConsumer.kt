package app.setting

import app.core.StringDecoder
import app.core.impl.util.ToastUtils
import com.dorrovio.common.bean.DataBean
import com.dorrovio.user.activity.setting.ModifyPhoneCheckLastActivity
import io.reactivex.functions.Consumer

class ModifyPhoneCheckLastResultConsumer(val activity: ModifyPhoneCheckLastActivity) : Consumer<DataBean<Any>> {
    override fun accept(it: DataBean<Any>) {
        activity.hideLoading()
        activity.startCountdown()
        ToastUtils.show(StringDecoder.decode(""))
    }
}
