package com.dorrovio.user.activity.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.ali.auth.third.ui.context.CallbackContext
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.jump.JumpUtil
import com.dorrovio.user.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import app.core.StringDecoder
import app.api.UserApi
import app.core.impl.util.AppConfig
import app.core.impl.util.ClickDebouncer
import app.util.ResourceUtils
import app.core.impl.util.UserManager
import app.core.impl.net.ApiClient
import app.main.common.navigation.NavigatorHolder
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setClickDebounced
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.user_activity_setting_account.*

@RouterAnno(path = "setting_account", interceptorNames = ["user.login"])
class SettingAccountActivity : BaseAct() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CallbackContext.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_setting_account)

        accountRemoveTv.setClickDebounced {
            Router.with(this)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()
        }
    }

    override fun onStart() {
        super.onStart()
        ApiClient.create(UserApi::class.java)
            .getUserInfo()
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe(Consumer {
                UserManager.update(it.data)
                updateWechatBinding()
                updateTaobaoBinding()
                updatePhoneBinding()
            }, NoOpErrorConsumer)
    }

    private fun updatePhoneBinding() {
        val phone = AppConfig.phone()
        if (phone.isBlank()) {
            phoneTv.setText(StringDecoder.decode(""))
        } else {
            phoneTv.text = phone
        }
        ClickDebouncer.debounce(phoneView) {
            if (phone.isBlank()) {
                NavigatorHolder.loginNavigator().openLogin(this@SettingAccountActivity)
            } else {
                Router.with(this@SettingAccountActivity)
                    .host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .navigate()
            }
        }
    }

    private fun updateWechatBinding() {
        val user = UserManager.currentUser() ?: return
        if (user.wxNumber.isNullOrBlank()) {
            wxNumberTv.setText(StringDecoder.decode(""))
            wxNumberTv.setTextColor(ResourceUtils.color(R.color.red_tv))
        } else {
            wxNumberTv.setText(StringDecoder.decode(""))
            wxNumberTv.setTextColor(ResourceUtils.color(R.color.text_gray9))
        }
        ClickDebouncer.debounce(wxNumberView) {
            Router.with(this)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()
        }
        ClickDebouncer.debounce(wxNumberTv) {
            Router.with(this)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()
        }
    }

    private fun updateTaobaoBinding() {
        val user = UserManager.currentUser() ?: return
        if (user.taobaoAdzoneId.isNullOrBlank()) {
            tbApproveTv.setText(StringDecoder.decode(""))
            tbAuthorizationView.setClickDebounced {
                JumpUtil.openTaobaoLogin(baseAct)
            }
        } else {
            tbApproveTv.setText(StringDecoder.decode(""))
            tbAuthorizationView.setClickDebounced {
                Router.with(this).host(StringDecoder.decode("")).path(StringDecoder.decode("")).forward()
            }
        }
    }
}
