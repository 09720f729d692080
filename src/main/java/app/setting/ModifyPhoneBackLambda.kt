package app.setting

import com.dorrovio.user.activity.setting.ModifyPhoneActivity

class ModifyPhoneBackLambda(val activity: ModifyPhoneActivity) : () -> Unit {
    override fun invoke() {
        ModifyPhoneActivity.onBack(activity)
    }
}
