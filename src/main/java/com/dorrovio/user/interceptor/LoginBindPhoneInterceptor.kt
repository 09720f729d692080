package com.dorrovio.user.interceptor

import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig

import com.dorrovio.common.activity.BaseAct
import com.dorrovio.user.R
import com.xiaojinzi.component.anno.InterceptorAnno
import com.xiaojinzi.component.impl.RouterInterceptor

import app.login.verify.CancelFlagSetter
import app.login.verify.ClickActionForwarder
import app.login.verify.OneKeyVerifyListener
import app.util.ResourceUtils
import app.util.DisplayUtils
import e.c.i.n.sdk.umeng.UmengHelper
import app.core.StringDecoder

import kotlin.jvm.internal.Ref

/**
 * 一键登录的拦截器
 */
@InterceptorAnno("user.fast_bind")
class LoginBindPhoneInterceptor : RouterInterceptor {

    private fun getFullScreenPortraitConfig(tv_phone: TextView, action: () -> Unit): JVerifyUIConfig {
        val back = ImageView(tv_phone.context)
        back.setImageResource(R.drawable.back_black)
        back.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        back.setPadding(40, 10, 40, 10)


        return JVerifyUIConfig.Builder().run {
            //2.1 授权页导航栏
            setNavColor(Color.WHITE)       //导航栏背景色
            setNavText(StringDecoder.decode(""))                  //导航栏的文字内容
            setNavTextColor(ResourceUtils.getColor(R.color.black_tv))  //导航栏文字颜色
            setNavReturnImgPath(StringDecoder.decode(""))
            //2.1.1 授权页logo
            setLogoWidth(75)
            setLogoHeight(75)
            setLogoHidden(false)
            //2.1.2 授权页掩码
            setNumberColor(ResourceUtils.getColor(R.color.black_tv))
            setNumFieldOffsetY(150)

            //2.1.3 授权页登录按钮
            setLogBtnText(StringDecoder.decode(""))                    //登录按钮文字
            setLogBtnTextColor(ResourceUtils.getColor(R.color.white))
            setLogBtnImgPath(StringDecoder.decode(""))     //设置登录按钮的背景图片
            //2.1.4 隐私栏
            setAppPrivacyColor(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")))//设置隐私条款名称和Url颜色
            setUncheckedImgPath(StringDecoder.decode(""))     //未勾选隐私条款按钮时选择框控件的图片

            setCheckedImgPath(StringDecoder.decode(""))    //勾选隐私条款按钮时选择框控件的图片
            setLogoOffsetY(64)
            setLogoImgPath(StringDecoder.decode(""))
            setSloganHidden(true)
            setLogBtnOffsetY(234)
            setNumberSize(18)
            //2.1.8 授权页隐私栏
            setPrivacyState(true)
            setPrivacyCheckboxHidden(true)
            setPrivacyTextSize(12)
            setPrivacyTextCenterGravity(true)
            setPrivacyTextWidth(DisplayUtils.dpToPx(ResourceUtils.getContext(), 375f))
            setPrivacyText(StringDecoder.decode(""), null)
            setNavTransparent(false)
            setPrivacyNavColor(0xFFFFFF)
            setPrivacyNavTitleTextColor(Color.BLACK)
            setPrivacyNavReturnBtn(back)
            //添加自定义控件
            addCustomView(tv_phone, true, ClickActionForwarder(action))

            //隐私条款相对于授权页面底部的偏移
            setPrivacyOffsetY(30)
            build()
        }
    }

    override fun intercept(chain: RouterInterceptor.Chain) {
        val request = chain.request()
        val ctx = request.rawContext
        //这个标志前后都要用
        val isReject = Ref.BooleanRef()
        isReject.element = false

        if (JVerificationInterface.isInitSuccess()) {//SDK初始化是否成功
            UmengHelper.reportEvent(StringDecoder.decode(""))
            if (JVerificationInterface.checkVerifyEnable(ctx)) {//当前网络环境是否满足校验条件
                if (ctx is BaseAct) {
                    ctx.showProgressDialog()
                }
                val tvPhone = TextView(ctx)
                /* 设置下划线 */
                tvPhone.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线

                /* 抗锯齿处理 */
                tvPhone.paint.isAntiAlias = true


                tvPhone.text = StringDecoder.decode("")
                tvPhone.setTextColor(ResourceUtils.getColor(R.color.red_tv))
                tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                tvPhone.gravity = Gravity.CENTER

                val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(
                        0, DisplayUtils.dpToPx(ctx, 290f), 0, 0
                )
                tvPhone.layoutParams = layoutParams
                val back = ImageView(ctx)
                back.setImageResource(R.drawable.back_black)
                back.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                back.setPadding(40, 10, 40, 10)

                JVerificationInterface.setCustomUIWithConfig(JVerifyUIConfig.Builder().run {
                    setNavColor(Color.WHITE)
                    setNavText(StringDecoder.decode(""))
                    setNavTextColor(ResourceUtils.getColor(R.color.black_tv))
                    setNavReturnImgPath(StringDecoder.decode(""))
                    setLogoWidth(75)
                    setLogoHeight(75)
                    setLogoHidden(false)
                    setNumberColor(ResourceUtils.getColor(R.color.black_tv))
                    setNumFieldOffsetY(150)
                    setLogBtnText(StringDecoder.decode(""))
                    setLogBtnTextColor(ResourceUtils.getColor(R.color.white))
                    setLogBtnImgPath(StringDecoder.decode(""))
                    setAppPrivacyColor(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")))
                    setUncheckedImgPath(StringDecoder.decode(""))
                    setCheckedImgPath(StringDecoder.decode(""))
                    setLogoOffsetY(64)
                    setLogoImgPath(StringDecoder.decode(""))
                    setSloganHidden(true)
                    setLogBtnOffsetY(234)
                    setNumberSize(18)
                    setPrivacyState(true)
                    setPrivacyCheckboxHidden(true)
                    setPrivacyTextSize(12)
                    setPrivacyTextCenterGravity(true)
                    setPrivacyTextWidth(DisplayUtils.dpToPx(ResourceUtils.getContext(), 375f))
                    setPrivacyText(StringDecoder.decode(""), null)
                    setNavTransparent(false)
                    setPrivacyNavColor(0xFFFFFF)
                    setPrivacyNavTitleTextColor(Color.BLACK)
                    setPrivacyNavReturnBtn(back)
                    addCustomView(tvPhone, true, CancelFlagSetter(isReject))
                    setPrivacyOffsetY(30)
                    setNeedCloseAnim(false)
                    build()
                })
                JVerificationInterface.loginAuth(ctx, OneKeyVerifyListener(ctx, chain, isReject, request))
            } else {
                chain.proceed(request)
            }
        } else {
            chain.proceed(request)
        }
    }
}
