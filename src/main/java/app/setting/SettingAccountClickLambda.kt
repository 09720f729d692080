package app.setting

import app.core.StringDecoder
import app.main.common.navigation.NavigatorHolder
import com.dorrovio.user.activity.setting.SettingAccountActivity
import com.xiaojinzi.component.impl.Router

class SettingAccountClickLambda(
    val activity: SettingAccountActivity,
    val mobile: String
) : () -> Unit {
    override fun invoke() {
        if (mobile.isBlank()) {
            NavigatorHolder.accountService()
                .bindMobile(activity)
        } else {
            Router.with(activity)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()
        }
    }
}
