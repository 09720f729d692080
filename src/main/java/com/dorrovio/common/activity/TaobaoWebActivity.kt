/*
 * Activity reached through the router at host "common", path "tb_not_bind", that fetches a
 * redirect URL from MiscApi and opens it in its own WebView through AlibcTrade.openByUrl. onCreate
 * enables JavaScript, attaches a JsBridge and sets the show parameters before it subscribes to the
 * request. An error from that request finishes the activity. The nested client keeps
 * String-overload navigations inside the WebView and logs page starts, and the lifecycle methods
 * forward pause, resume and destroy to the WebView.
 */
package com.dorrovio.common.activity

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.dorrovio.common.R
import com.xiaojinzi.component.anno.RouterAnno
import app.core.StringDecoder.decode
import app.api.MiscApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.web.JsBridge
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_common_taobao_web.*
import me.jessyan.autosize.utils.LogUtils

@RouterAnno(
    host = "common",
    path = "tb_not_bind"
)
class TaobaoWebActivity : BaseAct() {

    private class SslTolerantWebClient : WebViewClient() {
        // 证书校验失败时不继续加载
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning false lets the WebView load the URL itself instead of handing it to the
            // host app.
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Logs each page start as a decoded prefix followed by the URL, which may be null.
            LogUtils.d(decode("h8P3iN31ue/mgu/sjv7lAR0B") + url)
        }   //页面初始化
    }

    /**
     * Builds a new client instance on each call.
     */
    private fun createWebViewClient(): WebViewClient {
        return SslTolerantWebClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_taobao_web)
        // If reading the settings throws, the exception is swallowed and the page loads without
        // JavaScript enabled.
        try {
            val settings = taoBaoAuthWv.settings
            settings.javaScriptEnabled = true
        } catch (e: Exception) {
        }
        // Page scripts reach the bridge under the decoded name, which works only while JavaScript
        // is enabled above.
        taoBaoAuthWv.addJavascriptInterface(JsBridge(this, taoBaoAuthWv), decode("ABoLHxwBOw=="))
        val showParam = AlibcShowParams()
        showParam.openType = OpenType.Native
        showParam.clientType = decode("FRUADxIH")
        val taokeParams = AlibcTaokeParams("", "", "")
        val exParams = HashMap<String, String>()
        // The response's data field becomes the URL opened in taoBaoAuthWv, and the subscription
        // is bound to this activity's destroy.
        ApiClient.create(MiscApi::class.java).getRedirectUrl()
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe(Consumer {
                AlibcTrade.openByUrl(
                    this,
                    "",
                    it.data,
                    taoBaoAuthWv,
                    createWebViewClient(),
                    WebChromeClient(),
                    showParam,
                    taokeParams,
                    exParams,
                    object : AlibcTradeCallback {
                        // Both trade callbacks only log a decoded message.
                        override fun onTradeSuccess(result: AlibcTradeResult?) {
                            LogUtils.d(
                                decode("h/rni+7ruen+gfjw")
                            )
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            LogUtils.d(
                                decode("h/rni+7rusXfjMbK")
                            )
                        }
                    })
            }, Consumer {
                // Any request error closes the activity, because there is no URL to show.
                finish()
            })
    }

    override fun onDestroy() {
        // The WebView is detached from its parent before destroy(). removeAllViews also drops
        // every sibling in that parent.
        taoBaoAuthWv?.let {
            (it.parent as ViewGroup).removeAllViews()
            it.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's own processing along with the activity.
        taoBaoAuthWv.onPause()
    }

    override fun onResume() {
        super.onResume()
        taoBaoAuthWv.onResume()
    }

}
