/*
 * Keeps a push-setting row's switch and its data item in step on each tap.
 */
package app.core.ui.listener

import android.view.View
import android.widget.CheckedTextView
import com.dorrovio.common.bean.PushManagerBean

/**
 * A push-setting row's switch: a tap flips the switch and stores the new state on the row's item.
 */
class SwitchListener(
    private val item: PushManagerBean,
    private val checkTv: CheckedTextView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The switch is flipped first so the value read back is the new state; a checked switch
        // becomes unchecked and the item is set to false.
        checkTv.toggle()
        item.isSelect = checkTv.isChecked
    }
}
