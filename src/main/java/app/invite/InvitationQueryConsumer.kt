package app.invite

import android.widget.CheckedTextView
import com.dorrovio.user.R
import com.dorrovio.user.activity.InvitationCodeActivity
import io.reactivex.functions.Consumer

class InvitationQueryConsumer(val activity: InvitationCodeActivity) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        val queryTv = activity.findCachedViewById(R.id.queryTv) as CheckedTextView
        queryTv.isChecked = text.isNotBlank()
    }
}
