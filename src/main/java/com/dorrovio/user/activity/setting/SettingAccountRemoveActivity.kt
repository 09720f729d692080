package com.dorrovio.user.activity.setting

import android.annotation.SuppressLint
import android.os.Bundle
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.user.R
import com.xiaojinzi.component.anno.RouterAnno
import app.core.StringDecoder
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setClickDebounced
import app.core.impl.net.ApiClient
import app.main.common.navigation.NavigatorHolder
import app.core.impl.util.AppConfig
import app.core.impl.util.ToastUtils
import app.core.api.UserApi
import e.c.i.n.sdk.umeng.UmengHelper
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.user_activity_setting_account_romove.*

@RouterAnno(path = "setting_account_remove", interceptorNames = ["user.login"])
class SettingAccountRemoveActivity : BaseAct() {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_setting_account_romove)
        accountRemoveTv.setClickDebounced {
            ApiClient.create(UserApi::class.java)
                .removeAccount()
                .compose(Transformers.ioScheduler())
                .bindUntilDestroy(this)
                .subscribe(Consumer {
                    AppConfig.clearUser()
                    NavigatorHolder.navigator().openLogout(this@SettingAccountRemoveActivity)
                    UmengHelper.reportEventWithLabel(StringDecoder.decode(""))
                    ToastUtils.show(StringDecoder.decode(""))
                }, Consumer { onRequestError() })
        }
    }

}
