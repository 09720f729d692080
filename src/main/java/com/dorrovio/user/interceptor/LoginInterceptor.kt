package com.dorrovio.user.interceptor

import android.annotation.SuppressLint

import com.xiaojinzi.component.anno.InterceptorAnno
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RxRouter

import app.login.verify.ErrorPassThroughConsumer
import app.login.verify.PrecheckResultConsumer
import app.util.AppSettings
import app.core.StringDecoder

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 登录用的拦截器
 */
@InterceptorAnno("user.login")
class LoginInterceptor : RouterInterceptor {

    @SuppressLint("CheckResult")
    override fun intercept(chain: RouterInterceptor.Chain) {
        val request = chain.request()
        if (AppSettings.existCachedMobile) {
            chain.proceed(request)
        } else {
            val ctx = request.rawContext!!
            //打开页面并等待返回结果
            RxRouter.with(ctx)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .requestCodeRandom()
                .resultCodeCall()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PrecheckResultConsumer(chain, request), ErrorPassThroughConsumer(chain))
        }
    }
}
