package app.setting

import com.dorrovio.user.activity.setting.ModifyPhoneCheckLastActivity

class CheckLastBackLambda(val activity: ModifyPhoneCheckLastActivity) : () -> Unit {
    override fun invoke() {
        ModifyPhoneCheckLastActivity.onBack(activity)
    }
}
