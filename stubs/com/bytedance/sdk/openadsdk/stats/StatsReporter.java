// Stand-in for the Pangle ad SDK's stats reporter (its stats server cannot be had): reported events
// are kept in memory.
package com.bytedance.sdk.openadsdk.stats;

import com.bytedance.sdk.openadsdk.stats.event.ImageLoadEvent;

import java.util.ArrayList;
import java.util.List;

public class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();
    private final List<ImageLoadEvent> reported = new ArrayList<>();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void report(ImageLoadEvent event) {
        reported.add(event);
    }

    public synchronized List<ImageLoadEvent> getReported() {
        return new ArrayList<>(reported);
    }
}
