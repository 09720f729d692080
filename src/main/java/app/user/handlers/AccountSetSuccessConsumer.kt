package app.user.handlers

import app.core.impl.util.ToastUtils
import com.dorrovio.common.bean.DataBean
import com.dorrovio.user.activity.WDAccountSetActivity
import io.reactivex.functions.Consumer

/** A new account was bound: shows the server's message and closes the screen. */
class AccountSetSuccessConsumer(private val activity: WDAccountSetActivity) : Consumer<DataBean<*>> {
    override fun accept(result: DataBean<*>) {
        ToastUtils.show(result.message)
        activity.finish()
    }
}
