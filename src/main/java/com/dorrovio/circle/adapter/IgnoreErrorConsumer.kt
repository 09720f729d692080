/*
 * Rx error handler that swallows every throwable without logging or rethrowing it.
 */
package com.dorrovio.circle.adapter

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}
}
