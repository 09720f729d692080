package app.setting

import android.widget.CheckedTextView
import com.dorrovio.user.R
import com.dorrovio.user.activity.setting.ModifyPhoneCheckLastActivity
import io.reactivex.functions.Consumer

class ConfirmCodeConsumer(val activity: ModifyPhoneCheckLastActivity) : Consumer<CharSequence> {
    override fun accept(t: CharSequence) {
        val confirmTv = activity.findCachedViewById(R.id.confirmTv) as CheckedTextView
        confirmTv.isChecked = t.length == 4
    }
}
