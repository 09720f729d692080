/*
 * Rx error handler that prints each received throwable's stack trace.
 */
package app.home.ui

import io.reactivex.functions.Consumer

object StackTraceErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
