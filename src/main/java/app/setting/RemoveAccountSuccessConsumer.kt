package app.setting

import app.core.StringDecoder
import app.main.common.navigation.NavigatorHolder
import app.core.impl.util.ToastUtils
import app.common.util.event.bus.EventSender
import app.media.UserPrefs
import com.dorrovio.common.bean.DataBean
import io.reactivex.functions.Consumer

class RemoveAccountSuccessConsumer(
    val owner: RemoveAccountLambda
) : Consumer<DataBean<Any>> {
    override fun accept(it: DataBean<Any>) {
        UserPrefs.logout()
        NavigatorHolder.appService()
            .onLogout(owner.activity)
        EventSender.send(StringDecoder.decode(""))
        ToastUtils.show(StringDecoder.decode(""))
    }
}
