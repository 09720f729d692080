/*
 * Wraps a JSONObject. fromJson parses stored text, and toJson returns the same object it holds, so
 * changes made to the result show in the item.
 */
package app.config;

import org.json.JSONException;
import org.json.JSONObject;

/** One cached buoy configuration entry, stored as JSON text. */
public class ConfigItem {
    private final JSONObject values;

    public ConfigItem(JSONObject values) {
        this.values = values;
    }

    /** The entry read back from its JSON text; null when there is none or it is not JSON. */
    public static ConfigItem fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new ConfigItem(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONObject toJson() {
        return values;
    }
}
