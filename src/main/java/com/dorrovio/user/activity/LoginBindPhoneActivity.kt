package com.dorrovio.user.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.user.R
import com.xiaojinzi.component.anno.RouterAnno
import app.core.StringDecoder
import app.util.ResourceUtils
import app.core.impl.util.ToastUtils.ToastHelper
import e.c.i.n.sdk.umeng.UmengHelper
import app.core.impl.net.ApiClient
import app.core.api.UserApi
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setClickDebounced
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.user_login_bind_phone.*

@RouterAnno(
        path = "bind_phone",
        interceptorNames = ["user.login"]
)
class LoginBindPhoneActivity : BaseAct() {

    private var timerHandler: Handler? = null
    private var countdown = 60
    private val countdownMsg = 0x01

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.user_login_bind_phone)

        UmengHelper.reportEventWithLabel(StringDecoder.decode(""))

        phoneEdit.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (phoneEdit.text.toString().trim().run { startsWith(StringDecoder.decode("")) && length == 11 }) {
                    phoneMsgTv.text = null
                } else {
                    phoneMsgTv.text = StringDecoder.decode("")
                }
            }
        }

        RxTextView.textChanges(codeEdit).bindUntilDestroy(this).subscribe {
            updateConfirmState()
            codeMsgTv.text = null
        }

        RxTextView.textChanges(phoneEdit).bindUntilDestroy(this).subscribe {
            if (countdown == 60) {
                if (it.length == 11) {
                    getCodeTv.setTextColor(ResourceUtils.color(R.color.red_tv))
                    getCodeTv.setBackgroundResource(R.drawable.user_shape_red_radius10)
                } else {
                    getCodeTv.setTextColor(ResourceUtils.color(R.color.gray_button))
                    getCodeTv.setBackgroundResource(R.drawable.shape_stroke_d4_radius)
                }
            }
            updateConfirmState()
        }

        // Ticks once per second until the countdown runs out, then re-enables the code button
        timerHandler = object : Handler() {
            override fun handleMessage(msg: Message?) {
                when (msg!!.what) {
                    countdownMsg -> {
                        if (countdown == 0) {
                            getCodeTv.setTextColor(ResourceUtils.color(R.color.red_tv))
                            getCodeTv.setBackgroundResource(R.drawable.user_shape_red_radius10)
                            getCodeTv.text = StringDecoder.decode("")
                            countdown = 60
                        } else {
                            getCodeTv.text = "$countdown" + StringDecoder.decode("")
                            countdown--
                            timerHandler?.sendEmptyMessageDelayed(countdownMsg, 1000)
                        }
                    }
                }
            }
        }

        getCodeTv.setClickDebounced {
            sendVerifyCode()
        }
        confirmTv.setClickDebounced {
            submitBind()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        timerHandler?.removeMessages(countdownMsg)
        timerHandler = null
    }

    private fun isPhoneValid(): Boolean {
        val phone = phoneEdit.text.toString().trim()
        return !(!phone.startsWith(StringDecoder.decode("")) || phone.length != 11)
    }

    private fun sendVerifyCode() {
        if (countdown < 60) return
        if (!isPhoneValid()) {
            ToastHelper.toast(StringDecoder.decode(""))
            return
        }

        showLoading()
        ApiClient.get(UserApi::class.java)
                .getSmsCode(phoneEdit.text.toString().trim(), 1)
                .compose(Transformers.io_main())
                .bindUntilDestroy(this)
                .subscribe({
                    dismissLoading()
                    resetGetCodeButton()
                    ToastHelper.toast(StringDecoder.decode(""))
                }, {
                    dismissLoading()
                })
    }

    private fun resetGetCodeButton() {
        getCodeTv.setTextColor(ResourceUtils.color(R.color.red_tv))
        getCodeTv.setBackgroundResource(R.drawable.user_shape_red_radius10)
        timerHandler?.sendEmptyMessage(countdownMsg)
    }

    private fun updateConfirmState() {
        confirmTv.isChecked =
                phoneEdit.text.toString().trim().run { startsWith(StringDecoder.decode("")) && length == 11 }
                        && codeEdit.text.toString().trim().length == 4
    }

    private fun submitBind() {
        if (confirmTv.isChecked) {
            val phone = phoneEdit.text.toString().trim()
            val code = codeEdit.text.toString().trim()

            showLoading()
            ApiClient.get(UserApi::class.java)
                    .bindPhone(phone, code)
                    .subscribeOn(Schedulers.io())
                    .flatMap(PhoneSaveFunction(phone))
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindUntilDestroy(this)
                    .subscribe({
                        dismissLoading()
                        ToastHelper.toast(StringDecoder.decode(""))
                        finish()
                    }, {
                        dismissLoading()
                        codeMsgTv.text = it?.message
                    })
            UmengHelper.reportEventWithLabel(StringDecoder.decode(""))
        }
    }

}
