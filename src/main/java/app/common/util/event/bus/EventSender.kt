/*
 * Wraps a type string in a BusEvent and posts it on the default EventBus for its subscribers.
 */
package app.common.util.event.bus

import app.core.error.event.BusEvent
import org.greenrobot.eventbus.EventBus

/** Posts a [BusEvent] of a type on the default EventBus. */
object EventSender {
    @JvmStatic
    fun send(type: String) {
        EventBus.getDefault().post(BusEvent(type))
    }
}
