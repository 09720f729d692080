/*
 * Rx error handler that accepts any throwable and returns at once, doing nothing.
 */
package com.dorrovio.circle.adapter

import io.reactivex.functions.Consumer

object IgnoreThrowableConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}
}
