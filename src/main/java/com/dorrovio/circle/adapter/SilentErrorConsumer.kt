/*
 * Rx error handler that discards any throwable it receives and returns immediately.
 */
package com.dorrovio.circle.adapter

import io.reactivex.functions.Consumer

object SilentErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}
}
