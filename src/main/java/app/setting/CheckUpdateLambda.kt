package app.setting

import app.core.StringDecoder
import app.core.impl.util.ToastUtils
import app.upgrade.check.UpgradeChecker
import com.dorrovio.upgrade.bean.AppPublishVersion
import com.dorrovio.user.activity.setting.SettingActivity
import kotlin.jvm.internal.Ref

class CheckUpdateLambda(
    val activity: SettingActivity,
    val versionRef: Ref.ObjectRef<AppPublishVersion?>
) : () -> Unit {
    override fun invoke() {
        if (versionRef.element == null) {
            ToastUtils.show(StringDecoder.decode(""))
        } else {
            UpgradeChecker.checkUpgrade(activity)
        }
    }
}
