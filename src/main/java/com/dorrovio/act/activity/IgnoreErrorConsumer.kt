package com.dorrovio.act.activity

import g.a.u0.g_2

class IgnoreErrorConsumer<E : Any> : g_2<Throwable> {
    companion object {
        @JvmField
        val instance = IgnoreErrorConsumer<Any>()
    }

    /**
     * Handling the error here keeps the stream from treating it as unhandled.
     */
    override fun accept(t: Throwable?) {
        // Errors are ignored.
    }
}
