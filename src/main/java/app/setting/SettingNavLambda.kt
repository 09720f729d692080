package app.setting

import app.core.StringDecoder
import com.dorrovio.user.activity.setting.SettingActivity
import com.xiaojinzi.component.impl.Router

class SettingNavLambda(
    val activity: SettingActivity
) : () -> Unit {
    override fun invoke() {
        Router.with(activity)
            .host(StringDecoder.decode(""))
            .path(StringDecoder.decode(""))
            .navigate()
    }
}
