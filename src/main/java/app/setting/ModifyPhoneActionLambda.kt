package app.setting

import com.dorrovio.user.activity.setting.ModifyPhoneActivity

class ModifyPhoneActionLambda(val activity: ModifyPhoneActivity) : () -> Unit {
    override fun invoke() {
        ModifyPhoneActivity.submit(activity)
    }
}
