/*
 * Swaps the context before WebView's own constructor runs, and changes no other WebView behavior.
 */
package com.dorrovio.common.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that can be created on Android 5.0/5.1 inside an AppCompat screen: there it is built
 * on a configuration context, which avoids the WebView resources crash of those releases.
 */
class LollipopFixedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(fixedContext(context), attrs, defStyleAttr) {

    /** Whether the hosting screen shows a loading progress for this page (WebFragment sets it). */
    var isEnableLoadingProgress: Boolean = false

    companion object {
        /**
         * Lives in the companion because it runs inside the superclass constructor argument,
         * before any instance state exists. On API 21 and 22 it builds a context with an empty
         * Configuration, and elsewhere it returns the context unchanged.
         */
        private fun fixedContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
    }
}
