/*
 * Passed as an RxJava error handler; its only step is hiding the activity's loading indicator, and
 * nothing is read from the Throwable.
 */
package app.user.handlers

import com.dorrovio.user.activity.WDAccountSetActivity
import io.reactivex.functions.Consumer

/** Binding failed: the network layer has shown the server's message; the screen stays open to retry. */
class AccountSetErrorConsumer(private val activity: WDAccountSetActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.hideLoading()
    }
}
