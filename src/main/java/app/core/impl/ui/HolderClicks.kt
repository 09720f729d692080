/*
 * Routes clicks on a holder view, found by id, through the shared click debouncer; the holder is
 * returned so setup calls chain.
 */
package app.core.impl.ui

import android.view.View
import app.core.impl.util.ClickDebouncer
import com.chad.library.adapter.base.BaseViewHolder

/** Sets a debounced click action on the holder's view with that id; returns the holder for chaining. */
fun BaseViewHolder.setHolderClickListener(id: Int, action: () -> Unit): BaseViewHolder {
    ClickDebouncer.debounce(getView<View>(id), action)
    return this
}
