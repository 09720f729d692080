package app.setting

import app.core.StringDecoder
import app.main.common.navigation.NavigatorHolder
import app.common.util.event.bus.EventSender
import app.media.UserPrefs
import com.dorrovio.user.activity.setting.SettingActivity

class LogoutLambda(
    val activity: SettingActivity
) : () -> Unit {
    override fun invoke() {
        UserPrefs.logout()
        NavigatorHolder.appService()
            .onLogout(activity)
        EventSender.send(StringDecoder.decode(""))
    }
}
