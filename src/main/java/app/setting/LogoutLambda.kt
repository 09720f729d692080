package app.setting

import app.core.StringDecoder
import app.common.service.ServiceProvider
import app.common.util.event.bus.EventSender
import app.media.UserPrefs
import com.dorrovio.user.activity.setting.SettingActivity

class LogoutLambda(
    val activity: SettingActivity
) : () -> Unit {
    override fun invoke() {
        UserPrefs.logout()
        ServiceProvider.appService()
            .onLogout(activity)
        EventSender.send(StringDecoder.decode(""))
    }
}
