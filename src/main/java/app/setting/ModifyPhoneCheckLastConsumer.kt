package app.setting

import app.core.StringDecoder
import com.dorrovio.common.bean.DataBean
import com.dorrovio.user.activity.setting.ModifyPhoneCheckLastActivity
import com.xiaojinzi.component.impl.Router
import io.reactivex.functions.Consumer

class ModifyPhoneCheckLastConsumer(
    val activity: ModifyPhoneCheckLastActivity,
    val mobile: String
) : Consumer<DataBean<Any>> {
    override fun accept(it: DataBean<Any>) {
        activity.hideLoading()
        Router.with(activity)
            .host(StringDecoder.decode(""))
            .path(StringDecoder.decode(""))
            .putString(StringDecoder.decode(""), mobile)
            .afterJumpAction(FinishAfterJumpAction(this))
            .forward()
    }
}
