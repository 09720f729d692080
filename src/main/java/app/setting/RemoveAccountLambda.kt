package app.setting

import app.core.api.UserApi
import app.core.impl.net.ApiClient
import io.reactivex.schedulers.Schedulers
import app.core.impl.ui.bindLifecycle
import com.dorrovio.user.activity.setting.SettingAccountRemoveActivity

class RemoveAccountLambda(
    val activity: SettingAccountRemoveActivity
) : () -> Unit {
    override fun invoke() {
        ApiClient.getApi(UserApi::class.java)
            .removeAccount()
            .subscribeOn(Schedulers.io())
            .bindLifecycle(activity)
            .subscribe(RemoveAccountSuccessConsumer(this), RemoveAccountErrorConsumer(this))
    }
}
