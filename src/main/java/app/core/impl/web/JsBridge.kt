/*
 * Each method here can be called from page scripts once the object is added to a WebView. Reads
 * return straight away, while login and close are posted to the activity's main thread.
 */
package app.core.impl.web

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.core.impl.util.AppConfig

/**
 * The object the app's web pages reach under the page-side name (hidden in the source) through
 * `addJavascriptInterface`: one class for the screens that build it with the activity alone
 * (TaobaoWebActivity), with the activity and an optional web view (IncomeActivity, WebFragment).
 * The page's method names are absent from the source; the bridge answers with the session the
 * app already hands its pages ([AppConfig.getAppInfoJson]), opens login and closes the page.
 */
class JsBridge @JvmOverloads constructor(
    private val activity: Activity,
    private val webView: WebView? = null
) {

    /** The app session (app key, token, user id) as JSON. */
    @JavascriptInterface
    fun getAppInfo(): String = AppConfig.getAppInfoJson()

    /** Opens the login screen. */
    @JavascriptInterface
    fun goLogin() {
        // JavascriptInterface methods run on a WebView background thread, so opening a screen is
        // posted to the UI thread.
        activity.runOnUiThread { AppConfig.goLogin(activity) }
    }

    /** Closes the page's screen. */
    @JavascriptInterface
    fun close() {
        // Finishing the activity is UI work, so it too is posted to the main thread rather than
        // done on the bridge thread.
        activity.runOnUiThread { activity.finish() }
    }
}
