// Stand-in for the analytics SDK core's instance registry (its core is not in this source).
package app.tracker;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Reporting instances by name, and the global options. */
public final class ConfigCache {
    private static final ConfigCache INSTANCE = new ConfigCache();

    private final Map<String, TrackerSession> sessions = new HashMap<>();
    private ReportOptions options;

    public static ConfigCache getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    /** The instance already registered under the name, or null after registering the given one. */
    public synchronized TrackerSession getOrRegister(String name, TrackerSession session) {
        TrackerSession existing = sessions.get(name);
        if (existing != null) {
            return existing;
        }
        sessions.put(name, session);
        return null;
    }

    public synchronized void putSession(String name, TrackerSession session) { sessions.put(name, session); }
    public synchronized TrackerSession getSession(String name) { return sessions.get(name); }
    public synchronized void clearSession(String name) { sessions.remove(name); }
    public synchronized void applyOptions(Context context, ReportOptions options) { this.options = options; }

    public synchronized void updateOptions(ReportOptions options, boolean clear) {
        if (options != null || clear) {
            this.options = options;
        }
    }
}
