package app.core.web.view.holder

import android.webkit.WebView

/**
 * Holds the web tab's current WebView and the back action it registers, until released.
 */
object WebViewHolder {
    var webView: WebView? = null
        private set
    var backAction: (() -> Unit)? = null
        private set

    fun attach(webView: WebView) {
        this.webView = webView
    }

    fun setBackAction(action: () -> Unit) {
        backAction = action
    }

    fun release() {
        webView = null
        backAction = null
    }
}
