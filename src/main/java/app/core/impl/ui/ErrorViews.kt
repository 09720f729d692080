/*
 * Shows a retry page over a screen and takes it away again. The activity and fragment forms only
 * choose the host container and forward to showError and hideError. The page is found again by its
 * ErrorPageTag, which also records the children hidden under it, so show and hide need no other
 * shared state. Calling show twice reuses the same page and only updates its message and retry
 * action.
 */
@file:JvmName("ErrorViews")

package app.core.impl.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.impl.util.ToastUtils
import com.dorrovio.common.http.exception.NoInternetException
import com.dorrovio.common.view.NoInternetView
import com.scwang.smart.refresh.layout.api.RefreshLayout

/*
 * The error page of a screen, written once: a failed request shows a NoInternetView (message and
 * retry button) over the screen's content (an activity's content frame, a fragment's root view);
 * retry hides it and runs the retry action; hide removes it. Every extension and top-level form
 * the code calls (showErrorView/hideErrorView on activities, showErrorPage/hideErrorPage on fragments).
 */

// ---- activities ----

fun Activity.showErrorView(t: Throwable?, retry: () -> Unit) {
    // The activity's content frame is the host; if it is missing, nothing is shown.
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    showError(content, t, retry)
}

fun Activity.hideErrorView() {
    findViewById<ViewGroup>(android.R.id.content)?.let { hideError(it) }
}

/**
 * The extension and this top-level form would compile to the same JVM signature, so JvmName gives
 * this one a separate name.
 */
@JvmName("showErrorViewOn")
fun showErrorView(activity: Activity, t: Throwable?, retry: () -> Unit) = activity.showErrorView(t, retry)

@JvmName("hideErrorViewOn")
fun hideErrorView(activity: Activity) = activity.hideErrorView()

// ---- fragments ----

fun Fragment.showErrorPage(t: Throwable?, retryAction: () -> Unit) {
    val host = errorHost(view)
    // A fragment whose root view can't host the page gets a toast with the message instead.
    if (host == null) {
        ToastUtils.show(messageOf(t))
        return
    }
    showError(host, t, retryAction)
}

fun Fragment.hideErrorPage() {
    errorHost(view)?.let { hideError(it) }
}

@JvmName("showErrorPageOn")
fun showErrorPage(fragment: Fragment, t: Throwable?, retryAction: () -> Unit) = fragment.showErrorPage(t, retryAction)

@JvmName("hideErrorPageOn")
fun hideErrorPage(fragment: Fragment) = fragment.hideErrorPage()

// ---- the page itself ----

/** A fragment's root view can take the error page if it is a plain container. */
private fun errorHost(root: View?): ViewGroup? =
    if (root is ViewGroup && root !is RefreshLayout && root !is AdapterView<*> && root !is RecyclerView && root !is ViewPager)
        /**
         * AdapterView refuses addView, and lists, pagers and refresh layouts place their children
         * themselves, so none of them is used as a host.
         */
        root else null

/**
 * A NoInternetException, or an error with no readable message, shows the view's default message;
 * any other error shows its own message.
 */
private fun messageOf(t: Throwable?): String =
    if (t is NoInternetException || t?.message.isNullOrBlank()) NoInternetView.DEFAULT_MESSAGE else t!!.message!!

private fun showError(host: ViewGroup, t: Throwable?, retry: () -> Unit) {
    var page = findPage(host)
    if (page == null) {
        // Not a frame: the other children are hidden while the page shows, and come back on hide.
        val hidden = ArrayList<View>()
        // A FrameLayout stacks its children, so the page simply covers them; any other container
        // would place the page beside its children, so their visible children are hidden.
        if (host !is FrameLayout) {
            for (i in 0 until host.childCount) {
                val child = host.getChildAt(i)
                // Only children that are visible right now are recorded, so hide restores exactly
                // those and leaves already hidden ones hidden.
                if (child.visibility == View.VISIBLE) {
                    hidden.add(child)
                    child.visibility = View.GONE
                }
            }
        }
        page = NoInternetView(host.context)
        page.tag = ErrorPageTag(hidden)
        host.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    // bringToFront moves the page to the end of the child order, so a frame draws it on top,
    // including when the page was already there.
    page.bringToFront()
    page.setMessage(messageOf(t))
    // The page is removed before retry runs, so a retry that fails again builds a fresh page.
    page.setOnRetryListener {
        hideError(host)
        retry()
    }
}

private fun hideError(host: ViewGroup) {
    val page = findPage(host) ?: return
    // After the page is removed, the children that show hid are made visible again.
    host.removeView(page)
    (page.tag as ErrorPageTag).hidden.forEach { it.visibility = View.VISIBLE }
}

/**
 * The tag check matches only pages made here, not a NoInternetView that a layout includes itself.
 */
private fun findPage(host: ViewGroup): NoInternetView? =
    (0 until host.childCount).map { host.getChildAt(it) }
        .firstOrNull { it is NoInternetView && it.tag is ErrorPageTag } as NoInternetView?

/** Marks the error page among the host's children and remembers the children it hid. */
private class ErrorPageTag(val hidden: List<View>)
