/*
 * Maps keys to RequestConfig objects in a plain HashMap with no locking. getConfig returns null
 * for an unknown key, and putConfig replaces any config already stored under the same key.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;

/** The request configs of one config entry, by key. */
public class ConfigSet {
    private final Map<String, RequestConfig> configs = new HashMap<>();

    public RequestConfig getConfig(String key) {
        return configs.get(key);
    }

    public void putConfig(String key, RequestConfig config) {
        configs.put(key, config);
    }
}
