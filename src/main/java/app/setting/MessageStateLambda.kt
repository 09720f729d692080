package app.setting

import android.widget.TextView
import app.core.StringDecoder
import app.core.util.system.notice.NoticeSettings
import com.dorrovio.user.R
import com.dorrovio.user.activity.setting.SettingActivity

class MessageStateLambda(val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        val messageStateTv = activity.findCachedViewById(R.id.messageStateTv) as TextView
        if (messageStateTv.text != StringDecoder.decode("")) {
            NoticeSettings.open(activity)
        }
    }
}
