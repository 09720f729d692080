package com.dorrovio.common.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import anet.channel.util.StringUtils

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.activity.BaseLocalWebActivity
import com.dorrovio.common.activity.BaseThirdWebActivity
import com.dorrovio.common.activity.TaobaoWebActivity
import com.dorrovio.common.bean.UserBean
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.bean.jump.JumpConfig
import com.dorrovio.common.util.third.AlibcUtil
import com.dorrovio.common.view.LollipopFixedWebView
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

import app.core.StringDecoder
import app.core.impl.util.AppConfig
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import app.api.MiscApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.keys.LegacyTags
import app.share.dialog.VideoDialog

import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONException

object JumpUtil {

    /** The ntf screens call the dispatcher as `JumpUtil.instance`; it is this object. */
    @JvmStatic
    val instance: JumpUtil
        get() = this

    fun jump(context: Context, bean: CommonJumpBean) {
        jumpResolved(context, bean, null)
    }

    fun openApp(context: Context) {
        try {
            val intent =
                context.packageManager.getLaunchIntentForPackage(StringDecoder.decode(""))
            intent.action = StringDecoder.decode("")

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            try {
                val uri = Uri.parse(StringDecoder.decode(""))
                val intent = Intent(StringDecoder.decode(""), uri)
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.show(StringDecoder.decode(""))
            }
        }

    }


    fun jumpWithRouter(context: Context, bean: CommonJumpBean, withoutContext: Boolean) {
        routeByKey(context, bean, null, withoutContext)
    }


    fun jumpResolved(context: Context, bean: CommonJumpBean, webView: LollipopFixedWebView?) {
        val param = CommonJumpBean()
        param.apply {
            title = bean.title
            type = bean.type
            finish = bean.finish
            jumpKey = bean.jumpKey
            jumpUrl = bean.jumpUrl
            jumpDeepLinkUrl = bean.jumpDeepLinkUrl
            jumpName = bean.jumpName
            objectId = bean.objectId
            shopPlatform = bean.shopPlatform
            imgUrl = bean.imgUrl
            backgroundImgUrl = bean.backgroundImgUrl
            jumpExtendParams = bean.jumpExtendParams
            jumpExtendConfig = bean.jumpExtendConfig
            isHideProgress = bean.isHideProgress
            shopPlatformProductTypeList = bean.shopPlatformProductTypeList
        }

        if (bean.isConvertUrl == 1) {
            val currentUser = UserManager.getUser()

            // 判断是否登录
            if (currentUser == null) {
                AppConfig.session.goLogin(context)
                return
            }

            when {
                param.jumpKey == LegacyTags.thirtyFirstTag -> {
                    app.core.impl.net.ApiClient.retrofit.create(MiscApi::class.java)
                        .getCouponUrl(null, 2, 0, bean.jumpUrl, null, null)
                        .compose(Transformers.ioScheduler())
                        .subscribe(
                            DeepLinkJumpConsumer(param, context, webView),
                            SilentErrorConsumer
                        )
                }

                param.jumpKey == LegacyTags.twentyNinthTag -> {
                    app.core.impl.net.ApiClient.retrofit.create(MiscApi::class.java)
                        .getCouponUrl(null, 3, 0, bean.jumpUrl, null, null)
                        .compose(app.core.impl.ui.Transformers.ioScheduler())
                        .subscribe(
                            UrlJumpConsumer(param, context, webView),
                            SilentErrorConsumer
                        )
                }

                param.jumpKey == LegacyTags.thirtiethTag -> {
                    // 检查拼多多授权
                    if (currentUser.isPddAuth != 1) {
                        checkPddAuth(context, null)
                        return
                    }
                    val parameter =
                        if (param.jumpExtendParams?.isNotBlank() == true) {
                            URLEncoder.encode(
                                param.jumpExtendParams,
                                StringDecoder.decode("")
                            )
                        } else null
                    app.core.impl.net.ApiClient.retrofit.create(MiscApi::class.java)
                        .getCouponUrl(null, 4, 0, bean.jumpUrl, null, parameter)
                        .compose(app.core.impl.ui.Transformers.ioScheduler())
                        .subscribe(
                            FallbackJumpConsumer(param, context, webView),
                            SilentErrorConsumer
                        )
                }

                param.jumpKey == LegacyTags.twentyEighthTag || param.jumpKey == LegacyTags.twentySeventhTag -> {
                    if (StringUtils.isNotBlank(param.jumpUrl) && param.jumpUrl.contains(
                            StringDecoder.decode("")
                        )
                    ) {
                        param.jumpUrl = param.jumpUrl.replace(
                            StringDecoder.decode(""),
                            currentUser.id.toString()
                        )
                        routeByKey(context, param, webView, false)
                    } else {
                        routeByKey(context, param, webView, false)
                    }
                }

                else -> {
                    routeByKey(context, param, webView, false)
                }
            }
        } else {
            routeByKey(context, param, webView, false)
        }
    }

    fun routeByKey(
        context: Context,
        bean: CommonJumpBean,
        webView: LollipopFixedWebView?,
        withoutContext: Boolean
    ) {
        val builder: Navigator = (if (withoutContext) Router.with() else Router.with(context))
            .host(StringDecoder.decode(""))
            .putString(StringDecoder.decode(""), bean.title)
            .afterJumpAction(FinishActivityAction(bean, context))

        when {
            bean.jumpKey == LegacyTags.secondTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.thirdTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .putString(StringDecoder.decode(""), bean.objectId)
                    .putInt(StringDecoder.decode(""), bean.shopPlatform)
                    .navigate()
            }

            bean.jumpKey == LegacyTags.fourthTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .putString(StringDecoder.decode(""), bean.objectId)
                    .putString(StringDecoder.decode(""), bean.jumpExtendParams)
                    .navigate()
            }

            bean.jumpKey == LegacyTags.fifthTag -> {
                VideoDialog(context).apply {
                    playUrl(bean.jumpUrl)
                    show()
                }
            }

            bean.jumpKey == LegacyTags.sixthTag -> {
                builder.path(StringDecoder.decode(""))
                    .putInt(
                        StringDecoder.decode(""),
                        if (bean.jumpExtendParams.isNullOrEmpty()) 0 else bean.jumpExtendParams.toInt()
                    ).navigate()
            }

            bean.jumpKey == LegacyTags.seventhTag -> {
                builder.path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.eighthTag -> {
                builder.path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.tenthTag -> {
                val serializedList = arrayListOf<Pair<String, String>>()
                bean.shopPlatformProductTypeList?.forEach {
                    serializedList.add(Pair(it.searchKeyword, it.name))
                }

                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .putSerializable(StringDecoder.decode(""), serializedList)
                    .navigate()
            }

            bean.jumpKey == LegacyTags.eleventhTag -> {
                val serializedList = arrayListOf<Pair<String, String>>()
                bean.shopPlatformProductTypeList?.forEach {
                    serializedList.add(Pair(it.searchKeyword, it.name))
                }
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .putSerializable(StringDecoder.decode(""), serializedList)
                    .navigate()
            }

            bean.jumpKey == LegacyTags.twelfthTag -> {
                val serializedList = arrayListOf<Pair<String, String>>()
                bean.shopPlatformProductTypeList?.forEach {
                    serializedList.add(Pair(it.searchKeyword, it.name))
                }
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .putSerializable(StringDecoder.decode(""), serializedList)
                    .navigate()
            }

            bean.jumpKey == LegacyTags.ninthTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.thirteenthTag -> {
                val serializedList = arrayListOf<Pair<String, String>>()
                bean.shopPlatformProductTypeList?.forEach {
                    serializedList.add(Pair(it.searchKeyword, it.name))
                }
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .putSerializable(StringDecoder.decode(""), serializedList)
                    .navigate()
            }

            bean.jumpKey == LegacyTags.fourteenthTag -> {
                builder.path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.sixteenthTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .putString(StringDecoder.decode(""), bean.jumpName)
                    .navigate()
            }

            bean.jumpKey == LegacyTags.seventeenthTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.eighteenthTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.nineteenthTag -> {
                builder.path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.twentiethTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .forward()
            }

            bean.jumpKey == LegacyTags.twentyFirstTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.twentySecondTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.twentyThirdTag -> {
                openTaobaoLogin(context)
            }

            bean.jumpKey == LegacyTags.twentyFourthTag -> {
                // 需要用户登录
                checkPddAuth(context, null)
            }

            bean.jumpKey == LegacyTags.twentyFifthTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.twentySixthTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.fifteenthTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .navigate()
            }

            bean.jumpKey == LegacyTags.twentyEighthTag -> {
                if (bean.jumpUrl.isNullOrEmpty()) {
                    return
                }
                val config = JumpConfig(bean.jumpExtendConfig)
                config.isHideTitleBar = true

                BaseLocalWebActivity.start(context, bean.title, bean.jumpUrl, null, config, true)
            }

            bean.jumpKey == LegacyTags.twentySeventhTag -> {
                if (bean.jumpUrl.isNullOrEmpty()) {
                    return
                }
                val config = JumpConfig(bean.jumpExtendConfig)
                config.isHideTitleBar = false
                config.isHideProgress = bean.isHideProgress == StringDecoder.decode("")

                BaseLocalWebActivity.start(context, bean.title, bean.jumpUrl, null, config, true)
            }

            bean.jumpKey == LegacyTags.thirtySecondTag -> {
                openTaobaoWebView(context, bean.jumpUrl)
            }

            bean.jumpKey == LegacyTags.thirtyThirdTag -> {
                if (!AppConfig.session.isBound()) {
                    openApp(context)
                }
            }

            bean.jumpKey == LegacyTags.thirtyFirstTag -> {
                builder.host(StringDecoder.decode(""))
                    .path(StringDecoder.decode(""))
                    .putString(StringDecoder.decode(""), bean.jumpUrl)
                    .putString(StringDecoder.decode(""), bean.jumpDeepLinkUrl)
                    .navigate()
            }

            bean.jumpKey == LegacyTags.twentyNinthTag -> {
                openJdPage(bean.jumpUrl, context)
            }

            bean.jumpKey == LegacyTags.thirtiethTag -> {
                if (webView != null) {
                    webView.loadUrl(bean.jumpUrl)
                } else {
                    val config = JumpConfig(bean.jumpExtendConfig)
                    config.isAutoTitle = true
                    config.isHideProgress = true
                    BaseThirdWebActivity.start(context, bean.title, bean.jumpUrl, null, config, true)
                }
            }
        }
    }

    private fun openJdPage(url: String?, context: Context) {
        val openJDUrlCallback = OpenJdUrlAction(url)
        val attachParameter = KeplerAttachParameter()
        try {
            KeplerApiManager.getWebViewService().openJDUrlPage(
                url, attachParameter, context, openJDUrlCallback, 3000
            )
        } catch (e: KeplerBufferOverflowException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun openTaobaoWebView(context: Context, url: String) {
        if (!AppConfig.session.isLoggedIn()) {
            AppConfig.session.goLogin(context)
            return
        }
        val lastUser = UserManager.getUser()!!
        if (lastUser.taobaoAdzoneId.isNullOrBlank()) {
            AlibcUtil.bind(context)
            return
        }
        // 填写参数
        val webViewClient = WebViewClient()
        val webChromeClient = WebChromeClient()

        val extraParams: HashMap<String, String> = HashMap<String, String>()

        // 淘客参数
        val taokeParams = AlibcTaokeParams("", "", "")
        val currentUser = UserManager.getUser()
        taokeParams.adzoneid = currentUser?.taobaoAdzoneId

        val showParams = AlibcShowParams()
        // 设置页面打开方式
        showParams.setOpenType(OpenType.Native)
        showParams.setClientType(StringDecoder.decode(""))
        showParams.setBackUrl(StringDecoder.decode(""))
        val updateUrl: String?
        if (url.contains(StringDecoder.decode(""))) {
            updateUrl = url + StringDecoder.decode("") + UserManager.getUser()?.taobaoAdzoneId
        } else {
            updateUrl = url + StringDecoder.decode("") + UserManager.getUser()?.taobaoAdzoneId
        }


        if (context is Activity) {
            AlibcTrade.openByUrl(
                context, "", updateUrl, null, webViewClient,
                webChromeClient, showParams, taokeParams, extraParams, JumpUtilOpenTaobaoWebViewClosure()
            )
        }
    }

    private fun addNewTaskFlag(intent: Intent, newTask: Boolean) {
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    fun openTaobaoLogin(context: Context) {
        if (!AppConfig.session.isLoggedIn()) {
            AppConfig.session.goLogin(context)
            return
        }
        val lastUser = UserManager.getUser()!!
        if (!lastUser.taobaoAdzoneId.isNullOrBlank()) {
            Router.with(context).host(StringDecoder.decode(""))
                .path(StringDecoder.decode("")).forward()
            return
        }
        // 判断是否已经登录
        val isLoginSuccess = AlibcLogin.getInstance().isLogin
        if (isLoginSuccess) {
            context.startActivity(Intent(context, TaobaoWebActivity::class.java))
        } else {
            val alibcLogin = AlibcLogin.getInstance()
            alibcLogin.showLogin(TaobaoLoginCallback(context))
        }
    }

    /**
     * 检查拼多多授权，未授权时请求授权信息
     *
     * @param context 上线文
     */
    fun checkPddAuth(context: Context, func: (() -> Unit)?) {
        if (!AppConfig.session.isLoggedIn()) {
            AppConfig.session.goLogin(context)

            return
        }
        val user = AtomicReference<UserBean?>()
        user.set(UserManager.getUser()!!)
        if (user.get()!!.isPddAuth != 1) {
            val api = ApiClient.retrofit.create(MiscApi::class.java)
            val source = api.checkPddAuthorize()
                .compose(Transformers.ioScheduler())
            if (context is BaseAct) {
                source.bindUntilDestroy(context)
                    .subscribe(
                        PddAuthCallback(context, user, func),
                        SilentErrorConsumer
                    )
            } else {
                source.subscribe(
                    PddAuthCallback(context, user, func),
                    SilentErrorConsumer
                )
            }
        } else {
            ToastUtils.show(StringDecoder.decode(""))
        }
    }
}
