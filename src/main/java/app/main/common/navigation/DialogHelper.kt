package app.main.common.navigation

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shows a web page in a dialog: an optional title over a WebView that loads the URL and follows
 * its links inside. What the three flags meant in the original is not in the source; here they
 * are: cancelable (back and an outside touch close it), showTitle, fullScreen (else 80% high).
 */
object DialogHelper {

    /** IncomeActivity's form: back (canGoBack) closes it, the title shows, needBase makes it full screen. */
    @JvmStatic
    fun showDialog(
        context: Context,
        url: String?,
        title: String?,
        canRefresh: Boolean,
        canGoBack: Boolean,
        needBase: Boolean
    ): Dialog = showWebViewDialog(context, url, title, canGoBack, true, needBase)

    @JvmStatic
    fun showWebViewDialog(
        context: Context,
        url: String?,
        title: String?,
        cancelable: Boolean,
        showTitle: Boolean,
        fullScreen: Boolean
    ): Dialog {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        if (showTitle) {
            val pad = (12 * context.resources.displayMetrics.density).toInt()
            root.addView(TextView(context).apply {
                text = title
                textSize = 16f
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, pad)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
        }
        root.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        val dialog = Dialog(context)
        dialog.setContentView(root)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setOnDismissListener { webView.destroy() }
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT
            else (context.resources.displayMetrics.heightPixels * 0.8f).toInt()
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
        dialog.show()
        return dialog
    }
}
