/*
 * Checks and hides the soft keyboard for an activity through InputMethodManager. Every alias ends
 * in isSoftInputVisible or hideSoftInput, and a null activity gives false or does nothing.
 */
package app.core.impl.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard: is it up for this activity, and hide it. Every name the code calls
 * (isSoftInputVisible/isSoftInputShown/isActive/isVisible, hideSoftInput/hide).
 */
object KeyboardUtils {

    private fun imm(activity: Activity?): InputMethodManager? =
        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    @JvmStatic
    fun isSoftInputVisible(activity: Activity?): Boolean {
        val focus = activity?.currentFocus ?: return false
        // The keyboard counts as visible when the input method is active for the focused view;
        // with nothing focused the answer is false.
        return imm(activity)?.isActive(focus) == true
    }

    @JvmStatic
    fun isSoftInputShown(activity: Activity?): Boolean = isSoftInputVisible(activity)

    @JvmStatic
    fun isActive(activity: Activity?): Boolean = isSoftInputVisible(activity)

    @JvmStatic
    fun isVisible(activity: Activity?): Boolean = isSoftInputVisible(activity)

    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        // Falls back to the decor view's window token when nothing has focus, so hiding still
        // works after focus is cleared.
        val token = (activity?.currentFocus ?: activity?.window?.decorView)?.windowToken ?: return
        imm(activity)?.hideSoftInputFromWindow(token, 0)
    }

    @JvmStatic
    fun hide(activity: Activity?) = hideSoftInput(activity)
}
