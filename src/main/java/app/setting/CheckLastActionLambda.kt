package app.setting

import com.dorrovio.user.activity.setting.ModifyPhoneCheckLastActivity

class CheckLastActionLambda(val activity: ModifyPhoneCheckLastActivity) : () -> Unit {
    override fun invoke() {
        ModifyPhoneCheckLastActivity.submit(activity)
    }
}
