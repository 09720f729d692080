package com.dorrovio.circle.adapter

/**
 * Callback that does nothing, for places requiring a non-null action.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
