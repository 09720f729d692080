package com.dorrovio.circle.adapter

/**
 * A click action with no effect.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
