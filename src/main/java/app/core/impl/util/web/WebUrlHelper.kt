package app.core.impl.util.web

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView set-up for the embedded web tab: settings, a page-finished hook, and the URL to load.
 */
object WebUrlHelper {

    /** Calls [onPageFinished] each time a page (or its error page) finishes loading. */
    fun bindNetwork(webView: WebView, onPageFinished: () -> Unit) {
        // Setting webViewClient replaces any client already on the view, so only the hook from the
        // latest call is kept.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                onPageFinished()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView) {
        // Pages that rely on scripts need JavaScript on, and DOM storage lets them use
        // localStorage.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    /** The same set-up under the product search dialog's names. */
    fun initSettings(webView: WebView) = setupWebView(webView)

    /**
     * Under the other name, this installs the same page-finished hook as bindNetwork, and it also
     * replaces any earlier client.
     */
    fun setCallback(webView: WebView, onPageFinished: () -> Unit) = bindNetwork(webView, onPageFinished)

    /** A URL without a scheme is taken as http. */
    fun formatUrl(url: String): String =
        if (url.isEmpty() || url.contains("://")) url else "http://$url"
}
