/*
 * Reuses the prize dialog layout and fills in the gift's picture and a question formatted with its
 * name. Confirm reports true but leaves the dialog open, so the listener has to dismiss it. Cancel
 * dismisses first and then reports false.
 */
package app.core.act.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.impl.ui.loadImage
import com.dorrovio.act.R

/**
 * Asks the user to confirm exchanging coins for a gift (ExchangeActivity): the gift's picture and
 * name; the listener hears true on confirm and false on cancel.
 */
class CoinDialog(context: Context) : Dialog(context) {
    /**
     * Null until setOnConfirmListener is called; until then confirm does nothing and cancel only
     * dismisses.
     */
    private var listener: ((Boolean) -> Unit)? = null

    init {
        setContentView(R.layout.act_dialog_prize)
        findViewById<View>(R.id.confirmTv).setOnClickListener { listener?.invoke(true) }
        findViewById<View>(R.id.cancelTv).setOnClickListener {
            dismiss()
            listener?.invoke(false)
        }
    }

    fun setOnConfirmListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun showGift(name: String?, ico: String?, type: String?) {
        // The gift name fills the placeholder of the ask string.
        findViewById<TextView>(R.id.descTv).text = context.getString(R.string.act_exchange_ask, name)
        // The icon address is loaded into the dialog's image view.
        findViewById<ImageView>(R.id.iv).loadImage(ico)
    }
}
