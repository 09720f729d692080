/*
 * Builds a dialog from the prize layout, relabels its confirm button, and reports which button was
 * chosen to one listener.
 */
package app.core.feature.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.impl.ui.loadImage
import com.dorrovio.act.R

/**
 * The lucky wheel's result dialog (RotaryTableActivity), under the name its caller uses: the won
 * prize's picture and a "spin again" action; the listener hears true for another spin, false on close.
 */
class DeviceInfoProvider(context: Context) : Dialog(context) {
    private var listener: ((Boolean) -> Unit)? = null

    init {
        setContentView(R.layout.act_dialog_prize)
        findViewById<TextView>(R.id.confirmTv).setText(R.string.act_wheel_again)
        findViewById<View>(R.id.confirmTv).setOnClickListener {
            // Both buttons dismiss the dialog before notifying, so a listener that starts another
            // spin finds it already closed. Only these two buttons call the listener, and with no
            // listener set they just close the dialog.
            dismiss()
            listener?.invoke(true)
        }
        findViewById<View>(R.id.cancelTv).setOnClickListener {
            dismiss()
            listener?.invoke(false)
        }
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setOnActionListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun setPrizeImage(url: String?) {
        findViewById<ImageView>(R.id.iv).loadImage(url)
    }
}
