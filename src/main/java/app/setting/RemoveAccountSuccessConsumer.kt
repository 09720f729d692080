package app.setting

import app.core.StringDecoder
import app.common.service.ServiceProvider
import app.common.util.LogUtil
import app.common.util.event.bus.EventSender
import app.media.UserPrefs
import com.dorrovio.common.bean.DataBean
import io.reactivex.functions.Consumer

class RemoveAccountSuccessConsumer(
    val owner: RemoveAccountLambda
) : Consumer<DataBean<Any>> {
    override fun accept(it: DataBean<Any>) {
        UserPrefs.logout()
        ServiceProvider.appService()
            .onLogout(owner.activity)
        EventSender.send(StringDecoder.decode(""))
        LogUtil.show(StringDecoder.decode(""))
    }
}
