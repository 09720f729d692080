/*
 * Turns a toolbar navigation tap into the hosting activity's back press.
 */
package app.core.common.view.toolbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/** The toolbar's back (navigation) button: goes back in the activity the toolbar sits in. */
class NavigationBackListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        var ctx: Context? = context
        // A view's context can be a wrapper around the activity, such as a themed wrapper, so base
        // contexts are unwrapped until an Activity is found. Activity is itself a ContextWrapper,
        // which is why the loop also stops on it. If no activity is found, nothing happens.
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        (ctx as? Activity)?.onBackPressed()
    }
}
