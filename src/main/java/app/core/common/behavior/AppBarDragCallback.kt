/*
 * Lets the app bar be dragged by touch in every state, because each drag check returns true.
 */
package app.core.common.behavior

import com.google.android.material.appbar.AppBarLayout

/** The app bar's drag callback for the malls' WhlBehavior: the header may always be dragged by touch. */
class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
}
