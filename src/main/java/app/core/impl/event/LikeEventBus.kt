/*
 * Keeps a list of like-state listeners; a listener registered twice is kept twice.
 */
package app.core.impl.event

/** Listeners told of a post's new like state (post id, is_like). */
object LikeEventBus {
    private val listeners = ArrayList<(String, Int) -> Unit>()

    fun register(listener: (String, Int) -> Unit) {
        listeners.add(listener)
    }
}
