package app.core.impl.web

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.core.impl.net.ApiClient
import app.core.impl.util.AppConfig
import java.util.concurrent.FutureTask
import okhttp3.HttpUrl

/**
 * The object the app's web pages reach under the page-side name (hidden in the source) through
 * `addJavascriptInterface`: one class for the screens that build it with the activity and the web
 * view it is set on (TaobaoWebActivity, IncomeActivity, WebFragment, BaseLocalWebActivity).
 * The page's method names are absent from the source; the bridge answers with the session the
 * app already hands its pages ([AppConfig.getAppInfoJson]), opens login and closes the page.
 */
class JsBridge @JvmOverloads constructor(
    private val activity: Activity,
    private val webView: WebView? = null
) {

    /** The app session (app key, token, user id) as JSON, to the app's own pages only; any other page gets "{}". */
    @JavascriptInterface
    fun getAppInfo(): String = if (isAppPage()) AppConfig.getAppInfoJson() else "{}"

    /** Opens the login screen. */
    @JavascriptInterface
    fun goLogin() {
        activity.runOnUiThread { AppConfig.goLogin(activity) }
    }

    /** Closes the page's screen. */
    @JavascriptInterface
    fun close() {
        activity.runOnUiThread { activity.finish() }
    }

    /**
     * Whether the web view shows a page of the backend (the scheme, host and port of the API's base
     * URL). The page's address is read on the main thread, where the web view lives.
     */
    private fun isAppPage(): Boolean {
        val view = webView ?: return false
        val url = FutureTask { view.url }.also { activity.runOnUiThread(it) }.get()
        val page = url?.let { HttpUrl.parse(it) } ?: return false
        val base = ApiClient.retrofit.baseUrl()
        return page.scheme() == base.scheme() && page.host() == base.host() && page.port() == base.port()
    }
}
