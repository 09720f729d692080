/*
 * Error consumer that drops every Throwable, ending subscriptions silently.
 */
package app.fragment

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
    }
}
