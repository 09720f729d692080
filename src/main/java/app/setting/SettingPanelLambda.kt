package app.setting

import app.common.service.PanelLauncher
import com.dorrovio.user.activity.setting.SettingActivity

class SettingPanelLambda(val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        PanelLauncher.open(activity)
    }
}
