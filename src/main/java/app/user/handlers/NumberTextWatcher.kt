/*
 * Every emission, even the same text again, triggers updateConfirmState; the text itself is not
 * handed to the activity.
 */
package app.user.handlers

import com.dorrovio.user.activity.WDAccountSetActivity
import io.reactivex.functions.Consumer

/** Re-checks the confirm button whenever the Alipay account number changes. */
class NumberTextWatcher(private val activity: WDAccountSetActivity) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        activity.updateConfirmState()
    }
}
