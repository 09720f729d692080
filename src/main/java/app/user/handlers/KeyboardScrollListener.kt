/*
 * Called on each layout pass; the height hidden below the visible window frame decides whether to
 * scroll and how far.
 */
package app.user.handlers

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Scrolls the root up while the soft keyboard covers the given view, and back when it closes. */
class KeyboardScrollListener(private val root: View, private val scrollToView: View) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val hidden = root.rootView.height - visible.bottom
        // The threshold is a quarter of the root height. For example, a height of 2000 with a
        // visible bottom of 1200 hides 800, which is above 500, and a target ending at window y
        // 1400 scrolls the root by 200.
        if (hidden > root.rootView.height / 4) {
            val location = IntArray(2)
            scrollToView.getLocationInWindow(location)
            val overlap = location[1] + scrollToView.height - visible.bottom
            if (overlap > 0) root.scrollTo(0, overlap)
        } else {
            root.scrollTo(0, 0)
        }
    }
}
