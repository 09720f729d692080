// Stand-in for the analytics SDK core's event sink (its core is not in this source).
package app.tracker;

import java.util.LinkedHashMap;

/** Takes events and report requests. */
public interface Tracker {
    void onReport(int type);

    void onEvent(String label, LinkedHashMap<String, String> properties);
}
