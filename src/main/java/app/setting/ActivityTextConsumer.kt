package app.setting

import com.dorrovio.user.activity.setting.SettingActivity
import io.reactivex.functions.Consumer

class ActivityTextConsumer(val activity: SettingActivity) : Consumer<String> {
    override fun accept(t: String) {
        SettingActivity.showText(activity, t)
    }
}
