/*
 * Rx error handler that accepts any throwable and discards it.
 */
package app.home.ui

import io.reactivex.functions.Consumer

object EmptyErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
