package app.setting

import app.user.api.UserApi
import app.common.network.ApiProvider
import app.common.rx.SchedulerProvider
import app.core.impl.ui.bindLifecycle
import com.dorrovio.user.activity.setting.SettingAccountRemoveActivity

class RemoveAccountLambda(
    val activity: SettingAccountRemoveActivity
) : () -> Unit {
    override fun invoke() {
        ApiProvider.getApi(UserApi::class.java)
            .removeAccount()
            .subscribeOn(SchedulerProvider.getIoScheduler())
            .bindLifecycle(activity)
            .subscribe(RemoveAccountSuccessConsumer(this), RemoveAccountErrorConsumer(this))
    }
}
