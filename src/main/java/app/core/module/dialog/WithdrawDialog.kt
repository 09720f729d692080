/*
 * Builds a dialog in code with a phone label, a numeric code field and an OK button. The caller
 * sets the phone text and the confirm listener before showing it.
 */
package app.core.module.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.util.DisplayUtils

/**
 * The withdrawal confirmation: shows the phone the SMS code went to, takes the code, and hands it
 * to the confirm listener (then closes). An empty code is not passed on.
 */
class WithdrawDialog(context: Context) : Dialog(context) {

    private val mobileTv = TextView(context)
    private val codeEdit = EditText(context).apply {
        // Numeric input brings up a number keyboard for the SMS code.
        inputType = InputType.TYPE_CLASS_NUMBER
    }
    private val confirmBtn = Button(context).apply {
        text = context.getString(android.R.string.ok)
    }
    /**
     * With no listener set, a valid code still closes the dialog but goes nowhere.
     */
    private var onConfirm: ((String) -> Unit)? = null

    init {
        // 16 dp is turned into pixels for this screen's density and used as padding on every side.
        val pad = DisplayUtils.dp(context, 16f)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(mobileTv)
            addView(codeEdit, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(confirmBtn)
        })
        confirmBtn.setOnClickListener {
            // Surrounding spaces are removed, so " 1234 " is passed on as "1234".
            val code = codeEdit.text.toString().trim()
            // A blank or all-space code does nothing: the dialog stays open and the listener is
            // not called.
            if (code.isNotEmpty()) {
                // The dialog is dismissed before the listener runs, so the listener can open other
                // UI freely.
                dismiss()
                onConfirm?.invoke(code)
            }
        }
    }

    fun setMobile(mobile: String) {
        mobileTv.text = mobile
    }

    fun setOnConfirmListener(listener: (String) -> Unit) {
        onConfirm = listener
    }
}
