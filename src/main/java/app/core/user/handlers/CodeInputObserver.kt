/*
 * Re-checks the confirm button each time the code text changes.
 */
package app.core.user.handlers

import com.dorrovio.user.activity.LoginPhoneActivity
import io.reactivex.functions.Consumer

/** The code field changed: the confirm button follows the input. */
class CodeInputObserver(val activity: LoginPhoneActivity) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        // The text is not read here; the activity reads the fields itself.
        activity.updateConfirmState()
    }
}
