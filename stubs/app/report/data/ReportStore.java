// Stand-in for the remote-config (A/B test) SDK core's parameter store (its core and servers are not in this source).
package app.report.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the start parameters and the synced values (none: the SDK's server is not here, so values read as "").
 */
public final class ReportStore {
    private static final ReportStore INSTANCE = new ReportStore();

    private final Map<String, String> values = new HashMap<>();
    private ReportParams params;
    private boolean running;

    public static ReportStore getInstance() {
        return INSTANCE;
    }

    public synchronized void init(ReportParams params) {
        this.params = params;
    }

    public synchronized boolean isInitialized() {
        return params != null;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized void setRunning(boolean running) {
        this.running = running;
    }

    public synchronized String getValue(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** The experiment key paired with a parameter key; the key itself when none was synced. */
    public synchronized String getPairKey(String key) {
        return key;
    }

    /** The token of the last sync; "" before any. */
    public synchronized String getToken() {
        return "";
    }
}
