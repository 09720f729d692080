package app.setting

import com.dorrovio.user.activity.setting.ModifyPhoneCheckLastActivity
import io.reactivex.functions.Consumer

class ModifyPhoneCheckLastErrorHandler(val activity: ModifyPhoneCheckLastActivity) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        activity.hideLoading()
    }
}
