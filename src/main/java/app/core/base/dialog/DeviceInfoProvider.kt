/*
 * Builds a dialog in code: a vertical, centred layout holding a message TextView and an OK text
 * that runs the action set by setOnConfirm. Confirming does not dismiss the dialog, so the action
 * has to do that itself.
 */
package app.core.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.core.StringDecoder

/**
 * A confirm dialog under the name its caller uses (the Pinduoduo authorisation prompt in
 * PddAuthCallback): a message and a confirm button whose action the caller sets.
 */
class DeviceInfoProvider(context: Context) : Dialog(context) {

    private var onConfirm: (() -> Unit)? = null

    init {
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The 24 is in dp and is converted to pixels. Example: a density of 2.0 gives 48 px of
            // padding on each side.
            val pad = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        layout.addView(TextView(context).apply { text = StringDecoder.decode("") })
        layout.addView(TextView(context).apply {
            text = context.getString(android.R.string.ok)
            gravity = Gravity.CENTER
            // Nothing runs until setOnConfirm has been called.
            setOnClickListener { onConfirm?.invoke() }
        })
        setContentView(layout)
    }

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }
}
