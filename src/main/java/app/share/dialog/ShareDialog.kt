/*
 * Builds a vertical list of text rows, one per share type in enum declaration order, each showing
 * the constant's name. A click first dismisses the dialog and then passes that row's type to the
 * listener.
 */
package app.share.dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrovio.common.util.share.ShareImageUtil

/**
 * Bottom choice of share platform: one row per ShareImageUtil.ShareType; a pick tells the
 * listener and closes the dialog.
 */
class ShareDialog(context: Context) : Dialog(context) {

    /**
     * Stays null until setOnShareListener is called, so a pick made before then only closes the
     * dialog. Only the most recently set listener is kept.
     */
    private var listener: ((ShareImageUtil.ShareType) -> Unit)? = null

    init {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        for (type in ShareImageUtil.ShareType.values()) {
            val row = TextView(context)
            row.text = type.name
            row.tag = type
            row.setOnClickListener {
                dismiss()
                listener?.invoke(type)
            }
            list.addView(row)
        }
        setContentView(list)
    }

    fun setOnShareListener(listener: (ShareImageUtil.ShareType) -> Unit) {
        this.listener = listener
    }
}
