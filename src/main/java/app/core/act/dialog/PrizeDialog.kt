/*
 * Uses the same prize layout with the picture hidden and shows a shortfall message formatted with
 * the gift name. Confirm only reports true, so the listener decides whether to dismiss. Cancel
 * dismisses and then reports false.
 */
package app.core.act.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.dorrovio.act.R

/**
 * Tells the user their coins fall short of a gift (ExchangeActivity); the listener hears true on
 * confirm and false on cancel.
 */
class PrizeDialog(context: Context) : Dialog(context) {
    private var listener: ((Boolean) -> Unit)? = null

    init {
        setContentView(R.layout.act_dialog_prize)
        // Hiding the image leaves only the message and the two buttons.
        findViewById<View>(R.id.iv).visibility = View.GONE
        findViewById<View>(R.id.confirmTv).setOnClickListener { listener?.invoke(true) }
        findViewById<View>(R.id.cancelTv).setOnClickListener {
            dismiss()
            listener?.invoke(false)
        }
    }

    fun setOnConfirmListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun showPrize(name: String?) {
        findViewById<TextView>(R.id.descTv).text = context.getString(R.string.act_exchange_short, name)
    }
}
