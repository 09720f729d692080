/*
 * Thin wrappers over the AlibcLogin singleton and JumpUtil, where init only stores the
 * application.
 */
package com.dorrovio.common.util.third

import android.app.Application
import android.content.Context
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.dorrovio.common.jump.JumpUtil
import com.dorrovio.common.jump.TaobaoLoginCallback

/**
 * The app's Taobao (Alibaba Baichuan) helper: SDK start-up, the Taobao login, and binding the
 * Taobao account to the user (which goes through [JumpUtil.openTaobaoLogin]: log in to Taobao,
 * then the binding page). Every name its callers use leads to the same few steps.
 */
object AlibcUtil {

    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Reads the SDK's current state on each call, and nothing is cached here.
     */
    fun isLoggedIn(): Boolean = AlibcLogin.getInstance().isLogin

    fun login(context: Context) {
        // The login result goes to a new TaobaoLoginCallback built on this context, and nothing is
        // returned here.
        AlibcLogin.getInstance().showLogin(TaobaoLoginCallback(context))
    }

    fun bind(context: Context) {
        JumpUtil.openTaobaoLogin(context)
    }

    /**
     * authorize, alibcAuth and openAlibc are aliases of bind and behave exactly like it.
     */
    fun authorize(context: Context) = bind(context)

    fun alibcAuth(context: Context) = bind(context)

    fun openAlibc(context: Context) = bind(context)
}
