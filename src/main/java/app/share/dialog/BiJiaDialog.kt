/*
 * Adds two naming schemes on top of TipDialog's left and right click setters. Because both pairs
 * set the same view listener, the later call replaces the earlier one.
 */
package app.share.dialog

import android.content.Context

/**
 * The PDD price-compare question: TipDialog's message with a first (cancel, left) and a second
 * (confirm, right) button. The detail page sets them as cancel/confirm listeners, the search dialog
 * as first/second actions.
 */
class BiJiaDialog(context: Context) : TipDialog(context) {

    fun setFirstAction(action: () -> Unit) = setLeftClick(action)

    fun setSecondAction(action: () -> Unit) = setRightClick(action)

    /**
     * Cancel maps to the first action, which is the left button, and confirm maps to the second
     * action, the right button.
     */
    fun setCancelListener(action: () -> Unit) = setFirstAction(action)

    fun setConfirmListener(action: () -> Unit) = setSecondAction(action)
}
