// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// the downloader's switches (its settings server cannot be had): set in memory, else the default.
package sdk.download.core.engine.impl.settings;

import java.util.HashMap;
import java.util.Map;

public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    private final Map<String, Boolean> values = new HashMap<>();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void set(String key, boolean value) {
        values.put(key, value);
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public boolean isEnabled(String key) {
        return getBoolean(key, false);
    }
}
