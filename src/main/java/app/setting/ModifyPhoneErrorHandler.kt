package app.setting

import com.dorrovio.user.activity.setting.ModifyPhoneActivity
import io.reactivex.functions.Consumer

class ModifyPhoneErrorHandler(val activity: ModifyPhoneActivity) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        activity.hideLoading()
    }
}
