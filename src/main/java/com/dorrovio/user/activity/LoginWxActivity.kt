package com.dorrovio.user.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.StringDecoder
import app.core.impl.net.ApiClient
import app.core.error.event.BusEvent
import app.core.impl.util.AppConfig
import app.util.ResourceUtils
import app.util.DisplayUtils
import app.core.impl.util.ToastUtils
import e.c.i.n.sdk.push.AnalyticsHelper
import e.c.i.n.sdk.umeng.UmengHelper
import base.core.infra.thirdparty.sdk.share.ShareApiHelper
import app.core.impl.ui.LifecycleBinder
import app.core.impl.ui.setOnClick
import app.core.api.UserApi
import app.core.user.handlers.PhoneLoginUserMapper
import app.invite.LoginWxErrorConsumer
import app.core.user.handlers.AuthSuccessConsumer
import app.user.handlers.LoginWxAgreementAction
import app.user.handlers.LoginWxCloseAction
import app.user.handlers.LoginWxFinishAction
import app.core.user.handlers.PrivacyClickAction
import app.core.user.handlers.OneKeyAuthListener
import app.login.verify.CancelFlagSetter
import app.user.handlers.OneTapLoginAction
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.UserBean
import com.dorrovio.user.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

@RouterAnno(path = "login")
class LoginWxActivity : BaseAct() {

    fun loginWithAuthCode(authCode: String) {
        var userBean = UserBean()
        val source1 = ApiClient.instance.create(UserApi::class.java)
            .loginWechat(authCode, AnalyticsHelper.getRegistrationId(ResourceUtils.getContext()))
            .subscribeOn(Schedulers.io())
            .map(PhoneLoginUserMapper(userBean))
            .observeOn(AndroidSchedulers.mainThread())
            .singleOrError()
        LifecycleBinder.autoDisposeSingle<UserBean>(source1, this)
            .subscribe(AuthSuccessConsumer(this, userBean), LoginWxErrorConsumer(this))
    }

    private fun loginWithWxCode(code: String) {
        var userBean = UserBean()
        val source1 = ApiClient.instance.create(UserApi::class.java)
            .loginWxCode(code, AnalyticsHelper.getRegistrationId(ResourceUtils.getContext()))
            .subscribeOn(Schedulers.io())
            .map(PhoneLoginUserMapper(userBean))
            .observeOn(AndroidSchedulers.mainThread())
            .singleOrError()
        LifecycleBinder.autoDisposeSingle<UserBean>(source1, this)
            .subscribe(AuthSuccessConsumer(this, userBean), LoginWxErrorConsumer(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doLoginWx(event: BusEvent) {
        if (event.type == BusEvent.WX_LOGIN_TYPE) {
            loginWithWxCode(event.data as String)
        }
    }

    override fun finish() {
        setResult(1)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_login_wx)
        UmengHelper.reportEvent(StringDecoder.decode(""))
        EventBus.getDefault().register(this)

        findViewById<ImageView>(R.id.skipIv).setOnClick(LoginWxCloseAction(this))
        findViewById<LinearLayout>(R.id.wxLoginIv).setOnClick(LoginWxAgreementAction(this))
        findViewById<TextView>(R.id.phoneLoginIv).setOnClick(OneTapLoginAction(this))
        findViewById<TextView>(R.id.privacyTv).setOnClick(PrivacyClickAction(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        if (AppConfig.isLoggedIn()) {
            finish()
        }
    }

    fun launchWxAuth() {
        val weChat = ShareApiHelper.api
        if (weChat.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = StringDecoder.decode("")
            req.state = StringDecoder.decode("")
            weChat.sendReq(req)
        } else {
            ToastUtils.show(StringDecoder.decode(""))
        }
    }

    fun routeAfterLogin(user: UserBean) {
        // The account has no mobile number yet
        if (user.mobile.isNullOrBlank()) {
            Router.with(baseAct).host(StringDecoder.decode("")).path(StringDecoder.decode(""))
                .afterEventAction(
                    LoginWxFinishAction(this)
                )
                .navigate()
        } else {
            finish()
        }
    }

    fun startOneKeyLogin(ctx: Context?) {
        val loginSuccessHandled = Ref.BooleanRef()
        showProgress()
        val privacyLay = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        privacyLay.setMargins(0, DisplayUtils.dpToPx(ctx, 295f), 0, 0)
        val privacyTv = TextView(ctx)
        privacyTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        privacyTv.paint.isAntiAlias = true
        privacyTv.text = StringDecoder.decode("")
        privacyTv.setTextColor(ResourceUtils.color(com.dorrovio.common.R.color.red_tv))
        privacyTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        privacyTv.gravity = Gravity.CENTER
        privacyTv.layoutParams = privacyLay
        val backImg = ImageView(ctx)
        backImg.setImageResource(com.dorrovio.common.R.drawable.back_black)
        backImg.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        backImg.setPadding(40, 10, 40, 10)

        val uiConfig = JVerifyUIConfig.Builder().setNavColor(Color.WHITE).setNavText(StringDecoder.decode(""))
            .setNavTextColor(ResourceUtils.color(com.dorrovio.common.R.color.black_tv))
            .setNavReturnImgPath(StringDecoder.decode(""))
            .setLogoWidth(75)
            .setLogoHeight(75)
            .setLogoHidden(false)
            .setNumberColor(ResourceUtils.color(com.dorrovio.common.R.color.black_tv))
            .setNumFieldOffsetY(150)
            .setLogBtnText(StringDecoder.decode(""))
            .setLogBtnTextColor(ResourceUtils.color(com.dorrovio.common.R.color.white))
            .setLogBtnImgPath(StringDecoder.decode(""))
            .setAppPrivacyColor(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")))
            .setUncheckedImgPath(StringDecoder.decode(""))
            .setCheckedImgPath(StringDecoder.decode(""))
            .setLogoOffsetY(64)
            .setLogoImgPath(StringDecoder.decode(""))
            .setSloganHidden(true).setLogBtnOffsetY(234).setNumberSize(18)
            .setPrivacyState(true).setPrivacyCheckboxHidden(true)
            .setPrivacyTextSize(12)
            .setPrivacyTextCenterGravity(true)
            .setPrivacyTextWidth(DisplayUtils.dpToPx(ResourceUtils.getContext(), 375f))
            .setPrivacyText(StringDecoder.decode(""), null)
            // white RGB without an alpha channel
            .setNavTransparent(false).setPrivacyNavColor(0xFFFFFF)
            .setPrivacyNavTitleTextColor(Color.BLACK).setPrivacyNavReturnBtn(backImg)
            .addCustomView(privacyTv, true, CancelFlagSetter(loginSuccessHandled))
            .setPrivacyOffsetY(30).setNeedCloseAnim(false).build()
        JVerificationInterface.setCustomUIWithConfig(uiConfig)
        JVerificationInterface.loginAuth(ctx, OneKeyAuthListener(this, loginSuccessHandled))
    }


}
