// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// report events are kept in memory, in order.
package com.alibaba.alibclinkpartner.smartlink.manager;

import com.alibaba.alibclinkpartner.smartlink.report.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    private static final List<BaseEvent> events = new ArrayList<>();

    public static synchronized void dispatch(BaseEvent event) {
        events.add(event);
    }

    public static synchronized List<BaseEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
