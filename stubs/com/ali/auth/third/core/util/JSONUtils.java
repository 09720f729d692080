// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// JSON helpers.
package com.ali.auth.third.core.util;

import java.util.Map;

import org.json.JSONObject;

public class JSONUtils {
    public static JSONObject toJsonObject(Map<?, ?> map) {
        return new JSONObject(map);
    }

    /** The map's value as text, null when absent. */
    public static String optString(Map<?, ?> map, String key) {
        Object value = map != null ? map.get(key) : null;
        return value != null ? String.valueOf(value) : null;
    }

    /** The object's value as text, null when absent. */
    public static String optString(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }
}
