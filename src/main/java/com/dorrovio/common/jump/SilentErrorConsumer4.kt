package com.dorrovio.common.jump

import io.reactivex.functions.Consumer

/**
 * Swallows every error, so a failed request ends without any message or retry.
 */
object SilentErrorConsumer4 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
