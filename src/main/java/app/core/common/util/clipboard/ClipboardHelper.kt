/*
 * Copies a string to the system clipboard as a plain-text clip.
 */
package app.core.common.util.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.util.ResourceUtils

/** Puts plain text on the system clipboard. */
object ClipboardHelper {
    @JvmStatic
    fun copy(text: String?) {
        // If there is no clipboard service, the call does nothing.
        val cm = ResourceUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // A null text is copied as an empty string.
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
