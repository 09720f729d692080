/*
 * Turns an EditText into a search box: the keyboard shows a search key, and pressing it (or Enter)
 * hands the trimmed text to a callback.
 */
package app.core.impl.util.input

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Runs an action with the box's trimmed text (null when blank) when the keyboard's search key is pressed. */
object SearchInputBinder {

    @JvmStatic
    fun bindAction(edit: EditText, action: (String?) -> Unit) {
        edit.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Returning search consumes the event, so the keyboard's default handling does not run for
        // it; other actions return false and pass through.
        edit.setOnEditorActionListener { _, actionId, event ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (search) {
                // For example "  shoes " gives "shoes", while "   " trims to empty and gives null.
                action(edit.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
            }
            search
        }
    }

    /** [bindAction] in the form the circle search calls: the action gets the box's text ("" when blank). */
    @JvmStatic
    fun bind(edit: EditText, action: (String) -> Unit) = bindAction(edit) { action(it ?: "") }
}
