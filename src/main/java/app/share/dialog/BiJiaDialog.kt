package app.share.dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The PDD price-compare question: a message, a first (cancel) and a second (confirm) button. The
 * detail page sets them as cancel/confirm listeners, the search dialog as first/second actions.
 */
class BiJiaDialog(context: Context) : Dialog(context) {
    private val messageTv = TextView(context)
    private val firstTv = TextView(context)
    private val secondTv = TextView(context)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(messageTv)
        root.addView(firstTv)
        root.addView(secondTv)
        setContentView(root)
    }

    fun setMessage(message: String?) {
        messageTv.text = message
    }

    fun setFirstAction(action: () -> Unit) = firstTv.setOnClickListener { action() }

    fun setSecondAction(action: () -> Unit) = secondTv.setOnClickListener { action() }

    fun setCancelListener(action: () -> Unit) = setFirstAction(action)

    fun setConfirmListener(action: () -> Unit) = setSecondAction(action)
}
