package app.setting

import android.widget.TextView
import app.core.StringDecoder
import app.common.util.notification.NotificationSettings
import com.dorrovio.user.R
import com.dorrovio.user.activity.setting.SettingActivity

class MessageStateLambda(val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        val messageStateTv = activity.findCachedViewById(R.id.messageStateTv) as TextView
        if (messageStateTv.text != StringDecoder.decode("")) {
            NotificationSettings.open(activity)
        }
    }
}
