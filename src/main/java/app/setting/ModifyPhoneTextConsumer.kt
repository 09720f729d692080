package app.setting

import com.dorrovio.user.activity.setting.ModifyPhoneActivity
import io.reactivex.functions.Consumer

class ModifyPhoneTextConsumer(val activity: ModifyPhoneActivity) : Consumer<CharSequence> {
    override fun accept(t: CharSequence) {
        ModifyPhoneActivity.updateSubmitState(activity)
    }
}
