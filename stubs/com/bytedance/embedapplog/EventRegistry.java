// Stand-in for the ByteDance applog SDK's event type registry (SDK core, not served): the event
// prototypes by event name, copied when a stored event is read back from JSON.
package com.bytedance.embedapplog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventRegistry {
    public static final Map<String, EventRecord> eventTypes = new HashMap<>();

    static {
        register(new CustomEvent("", new JSONObject()));
        register(new PageEvent());
    }

    private static void register(EventRecord prototype) {
        eventTypes.put(prototype.getEventName(), prototype);
    }
}
