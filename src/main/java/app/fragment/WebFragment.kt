/*
 * Hosts a web view that loads a URL from the fragment arguments, exposes a JsBridge to page
 * scripts, and pushes app info JSON into the page on each UserManager update until the fragment is
 * destroyed. A network binding switches between hiding the loading state and showing a lazily
 * inflated NoInternetView whose retry reloads only when connected. The web view is attached to
 * WebViewHolder during setup, and the holder also gets a back action. Lifecycle calls are
 * forwarded: pause and resume go to the web view, the view is destroyed in onDestroyView, and the
 * holder is released in onDestroy.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import app.util2.NetworkUtils
import com.dorrovio.R
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.view.LollipopFixedWebView
import com.dorrovio.common.view.NoInternetView
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import app.ui.fragment.BaseFragment
import app.core.StringDecoder
import app.core.impl.web.JsBridge
import app.core.impl.util.AppConfig
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import app.core.impl.util.web.WebUrlHelper
import app.core.web.view.holder.WebViewHolder
import kotlin.jvm.JvmField
import app.core.impl.ui.bindUntilDestroy
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 内置webView的fragment
 * 1、显示webview
 * 2、带进度条
 */
class WebFragment : BaseFragment(), CancelAdapt {

    /**
     * Null until the first offline report inflates the ViewStub. After that it is only toggled
     * visible, because a ViewStub can be inflated just once.
     */
    var noInternetView: NoInternetView? = null

    var url = ""

    /**
     * Filled by attribute autowiring and applied to the web view's loading-progress flag in
     * initData.
     */
    @JvmField
    @AttrValueAutowiredAnno("showProgress")
    var showProgress: Boolean = false

    override fun onDestroy() {
        WebViewHolder.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        requireView().findViewById<LollipopFixedWebView>(R.id.webView)?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<LollipopFixedWebView>(R.id.webView).onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<LollipopFixedWebView>(R.id.webView).onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun getLayoutId(): Int {
        return R.layout.web
    }

    /**
     * Needs the inflated view, and attaches the web view to WebViewHolder before anything is
     * loaded.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val webView = requireView().findViewById<LollipopFixedWebView>(R.id.webView)
        WebViewHolder.attach(webView)
        // A missing URL argument becomes an empty string.
        url = arguments!!.getString(ARG_URL, "")
        // Runs on network state reports. Connected hides the loading indicator and the offline
        // view, and disconnected shows the offline view.
        WebUrlHelper.bindNetwork(webView) {
            if (NetworkUtils.isNetworkConnected(activity)) {
                dismissLoading()
                noInternetView?.visibility = View.GONE
            } else {
                if (noInternetView == null) {
                    noInternetView = requireView().findViewById<ViewStub>(R.id.errContainer).inflate() as NoInternetView
                    noInternetView!!.setRetryVisible(false)
                } else {
                    noInternetView?.visibility = View.VISIBLE
                }
                // Re-registered on every offline report. Retry shows loading and reloads when
                // connected, and otherwise only shows a toast.
                noInternetView!!.setOnRetryListener {
                    if (NetworkUtils.isNetworkConnected(activity)) {
                        showLoading()
                        webView.reload()
                    } else {
                        ToastUtils.show(StringDecoder.decode("hsn+isj0u9njgf3AjvDJm9Phm8foh83klPDMg9zliNbvh+Pg"))
                    }
                }
            }
        }
        webView.isEnableLoadingProgress = showProgress
        WebUrlHelper.setupWebView(webView)
        webView.addJavascriptInterface(JsBridge(activity as BaseAct, webView), StringDecoder.decode("ABoLHxwBOw=="))
        // Only walks back through web history, and does nothing on the first page.
        WebViewHolder.setBackAction {
            if (webView.canGoBack()) {
                webView.goBack()
            }
        }
        // The stored URL passes through formatUrl before loading.
        webView.loadUrl(WebUrlHelper.formatUrl(url))
        // Each update evaluates a script built from a decoded prefix, the app info JSON and a
        // decoded suffix. The result and any errors are discarded, and the subscription ends on
        // destroy.
        UserManager.observeUpdates().bindUntilDestroy(this).subscribe({
            webView.evaluateJavascript(StringDecoder.decode("ExEJHxYbNzUBDxcBQUM=") + AppConfig.getAppInfoJson() + StringDecoder.decode("Rl0="), NoOpValueCallback)
        }, IgnoreErrorConsumer)
    }

    companion object FACTORY {
        @JvmField
        val ARG_URL = StringDecoder.decode("FAYD")

        /**
         * Puts the URL and the progress flag into arguments, where initData and autowiring read
         * them back.
         */
        fun newInstance(url: String?, showProgress: Boolean): WebFragment {
            val bundle = Bundle().apply {
                putString(ARG_URL, url)
                putBoolean(StringDecoder.decode("EhwAGiMaMAYcAQEc"), showProgress)
            }
            return WebFragment().apply {
                arguments = bundle
            }
        }
    }
}
