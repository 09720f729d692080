package app.user.handlers

import app.core.impl.util.ToastUtils
import com.dorrovio.common.bean.DataBean
import com.dorrovio.user.activity.WDAccountSetActivity
import io.reactivex.functions.Consumer

/** The existing account was updated: shows the server's message and closes the screen. */
class AccountSetSaveConsumer(private val activity: WDAccountSetActivity) : Consumer<DataBean<*>> {
    override fun accept(result: DataBean<*>) {
        ToastUtils.show(result.message)
        activity.finish()
    }
}
