package app.core.impl.event

/** Listeners told of a post's new like state (post id, is_like). */
object LikeEventBus {
    private val listeners = ArrayList<(String, Int) -> Unit>()

    /** Adds the listener and hands it back, for [unregister]. */
    fun register(listener: (String, Int) -> Unit): (String, Int) -> Unit {
        listeners.add(listener)
        return listener
    }

    fun unregister(listener: (String, Int) -> Unit) {
        listeners.remove(listener)
    }
}
