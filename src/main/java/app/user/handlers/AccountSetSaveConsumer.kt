/*
 * The account number is taken from the alipayNumber field when the response arrives, not when the
 * request was sent. It is trimmed and saved through UserPrefs before the activity finishes.
 */
package app.user.handlers

import app.core.impl.util.ToastUtils
import app.media.UserPrefs
import com.dorrovio.common.bean.DataBean
import com.dorrovio.user.activity.WDAccountSetActivity
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.user_activity_wdaccount_setting.alipayNumber

/** The existing account was updated: stored as the withdrawal account; shows the server's message and closes the screen. */
class AccountSetSaveConsumer(private val activity: WDAccountSetActivity) : Consumer<DataBean<*>> {
    override fun accept(result: DataBean<*>) {
        UserPrefs.setWithdrawAccount(activity.alipayNumber.text.toString().trim())
        ToastUtils.show(result.message)
        activity.finish()
    }
}
