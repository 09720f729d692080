package com.dorrovio.user.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import app.core.StringDecoder
import app.core.impl.net.ApiClient
import app.util.ResourceUtils
import app.core.impl.util.ToastUtils
import e.c.i.n.sdk.push.AnalyticsHelper
import e.c.i.n.sdk.umeng.UmengHelper
import app.core.impl.ui.LifecycleBinder
import app.core.impl.ui.Transformers
import app.core.impl.ui.setOnClick
import app.core.api.UserApi
import app.core.user.handlers.CountdownHandler
import app.core.user.handlers.CodeInputObserver
import app.core.user.handlers.ConfirmClickAction
import app.core.user.handlers.GetCodeClickAction
import app.core.user.handlers.PhoneInputObserver
import app.core.user.handlers.PhoneLoginErrorConsumer
import app.core.user.handlers.PhoneLoginSuccessConsumer
import app.core.user.handlers.PhoneLoginUserMapper
import app.core.user.handlers.PrivacyClickAction
import app.core.user.handlers.RequestCodeErrorConsumer
import app.core.user.handlers.RequestCodeSuccessConsumer
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.UserBean
import com.dorrovio.user.R
import com.jakewharton.rxbinding2.widget.RxTextView
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@RouterAnno(path = "login_phone")
class LoginPhoneActivity : BaseAct() {
    private var handler: Handler? = null
    var second = 60

    val what = 1

    fun updateConfirmState() {
        val phoneText = findViewById<EditText>(R.id.phoneEdit).text.toString().trim()
        val codeText = findViewById<EditText>(R.id.codeEdit).text.toString().trim()
        findViewById<CheckedTextView>(R.id.confirmTv).isChecked =
            phoneText.toString().startsWith(StringDecoder.decode("")) && phoneText.toString().length == 11 && codeText.toString().length == 4
    }

    fun isPhoneValid(): Boolean {
        val phoneText = findViewById<EditText>(R.id.phoneEdit).text.toString().trim()
        return phoneText.toString().startsWith(StringDecoder.decode("")) && phoneText.toString().length == 11
    }

    fun submitLogin() {
        if (!findViewById<CheckedTextView>(R.id.confirmTv).isChecked) {
            return
        }
        var user = UserBean()
        showProgress()
        UmengHelper.reportEvent(StringDecoder.decode(""))
        val source1 = ApiClient.instance.create(UserApi::class.java)
            .loginPhone(
                findViewById<EditText>(R.id.phoneEdit).text.toString().trim(),
                findViewById<EditText>(R.id.codeEdit).text.toString().trim(),
                AnalyticsHelper.getRegistrationId(ResourceUtils.getContext())
            )
            .subscribeOn(Schedulers.io())
            .map(PhoneLoginUserMapper(user))
            .observeOn(AndroidSchedulers.mainThread())
            .singleOrError()
        LifecycleBinder.autoDisposeSingle<UserBean>(source1, this)
            .subscribe(PhoneLoginSuccessConsumer(this, user), PhoneLoginErrorConsumer(this))
    }

    fun requestCode() {
        if (second < 60) {
            return
        }
        if (!isPhoneValid()) {
            ToastUtils.show(StringDecoder.decode(""))
            return
        }
        showProgress()
        val source1 = ApiClient.instance.create(UserApi::class.java)
            .checkPhone(findViewById<EditText>(R.id.phoneEdit).text.toString().trim(), 1)
            .compose(Transformers.factory.applySchedulers())
        LifecycleBinder.autoDisposeObservable(source1, this)
            .subscribe(RequestCodeSuccessConsumer(this), RequestCodeErrorConsumer(this))
    }

    fun showCountdownStarted() {
        findViewById<TextView>(R.id.getCodeTv).setTextColor(ResourceUtils.color(R.color.red_tv))
        findViewById<TextView>(R.id.getCodeTv).setBackgroundResource(R.drawable.user_shape_red_radius10)
        handler?.sendEmptyMessage(what)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_login_phone)

        val source5 =
            RxTextView.textChanges(findViewById<EditText>(R.id.codeEdit))
        LifecycleBinder.autoDisposeObservable<CharSequence>(source5, this)
            .subscribe(CodeInputObserver(this))

        val source4 =
            RxTextView.textChanges(findViewById<EditText>(R.id.phoneEdit))
        LifecycleBinder.autoDisposeObservable<CharSequence>(source4, this)
            .subscribe(PhoneInputObserver(this))

        handler = CountdownHandler(this)
        findViewById<TextView>(R.id.getCodeTv).setOnClick(GetCodeClickAction(this))
        findViewById<CheckedTextView>(R.id.confirmTv).setOnClick(ConfirmClickAction(this))
        findViewById<TextView>(R.id.privacyTv).setOnClick(PrivacyClickAction(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        handler?.removeMessages(what)
        handler = null
    }

}
