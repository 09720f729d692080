/*
 * Throwable consumer that discards every error it receives; one shared instance is kept for reuse.
 */
package com.dorrovio.act.activity

import io.reactivex.functions.Consumer

class IgnoreErrorConsumer<E : Any> : Consumer<Throwable> {
    companion object {
        @JvmField
        val instance = IgnoreErrorConsumer<Any>()
    }

    override fun accept(t: Throwable?) {
        // Errors are ignored.
    }
}
