package app.setting

import android.widget.TextView
import app.core.StringDecoder
import app.common.util.AppInfo
import app.upgrade.check.UpgradeChecker
import com.dorrovio.upgrade.bean.AppPublishVersion
import com.dorrovio.user.R
import com.dorrovio.user.activity.setting.SettingActivity
import kotlin.jvm.internal.Ref

class VersionUpdateListener(
    val activity: SettingActivity,
    val versionRef: Ref.ObjectRef<AppPublishVersion?>
) : UpgradeChecker.UpgradeCallback {
    override fun onNoUpdate(bean: AppPublishVersion?) {
        val versionTv = activity.findCachedViewById(R.id.versionTv) as TextView
        versionTv.text = StringDecoder.decode("") + AppInfo.versionName()
    }

    override fun onUpdate(bean: AppPublishVersion?) {
        val versionTv = activity.findCachedViewById(R.id.versionTv) as TextView
        versionTv.text = StringDecoder.decode("") + AppInfo.versionName()
        versionRef.element = bean
    }
}
