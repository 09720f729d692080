/*
 * Wires each settings row to its handler and keeps two pieces of state. latestVersion is handed to
 * both the version check's listener and the version row's click handler. versionCheck is the
 * check's subscription. The user-id stream is bound to the screen's life, while the version check
 * is disposed by hand in onDestroy.
 */
package com.dorrovio.user.activity.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setOnClick
import app.core.util.system.notice.NoticeSettings
import app.setting.ActivityTextConsumer
import app.setting.CheckUpdateLambda
import app.setting.ClearCacheLambda
import app.setting.LogoutLambda
import app.setting.MessageStateLambda
import app.setting.SettingNavLambda
import app.setting.SettingPanelLambda
import app.setting.SettingRouteLambda
import app.setting.UserIdEmitter
import app.setting.VersionUpdateListener
import app.upgrade.check.UpgradeChecker
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.upgrade.bean.AppPublishVersion
import com.dorrovio.user.R
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * Settings: the cache size and clearing it, the version check, the notification state, the
 * account and other rows, the app's system panel, and logout.
 */
@RouterAnno(path = "setting", interceptorNames = ["user.login"])
class SettingActivity : BaseAct() {

    /**
     * One shared holder, so a value stored by either party is seen by the other.
     */
    private val latestVersion = Ref.ObjectRef<AppPublishVersion?>()
    private var versionCheck: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_setting)

        // A null id becomes empty text before it reaches the consumer.
        Observable.create(UserIdEmitter)
            .map { it ?: "" }
            .compose(Transformers.ioToMain())
            .bindUntilDestroy(this)
            .subscribe(ActivityTextConsumer(this))
        // Not tied to bindUntilDestroy; the returned Disposable is kept so onDestroy can stop it.
        versionCheck = UpgradeChecker.check(VersionUpdateListener(this, latestVersion))

        findViewById<View>(R.id.clearCacheView).setOnClick(ClearCacheLambda(this))
        findViewById<View>(R.id.versionView).setOnClick(CheckUpdateLambda(this, latestVersion))
        findViewById<View>(R.id.messageStateView).setOnClick(MessageStateLambda(this))
        findViewById<View>(R.id.accountView).setOnClick(SettingNavLambda(this))
        findViewById<View>(R.id.aboutView).setOnClick(SettingRouteLambda(this))
        findViewById<View>(R.id.panelView).setOnClick(SettingPanelLambda(this))
        findViewById<View>(R.id.logoutTv).setOnClick(LogoutLambda(this))
    }

    /**
     * Read on every resume, so coming back from the system settings shows the new state.
     */
    override fun onResume() {
        super.onResume()
        // MessageStateLambda opens the system settings unless the text says notifications are on
        findViewById<TextView>(R.id.messageStateTv).setText(
            if (NoticeSettings.isOpened(this)) R.string.user_setting_notice_on else R.string.user_setting_notice_off
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        versionCheck?.dispose()
    }

    companion object {
        /** Shows the cache size. */
        @JvmStatic
        fun showText(activity: SettingActivity, text: String) {
            activity.findViewById<TextView>(R.id.cacheSizeTv).text = text
        }
    }
}
