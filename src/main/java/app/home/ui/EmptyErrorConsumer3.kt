package app.home.ui

import io.reactivex.functions.Consumer

/**
 * Discards the error; the stream ends without any report.
 */
object EmptyErrorConsumer3 : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
