// Stand-in for the ByteDance applog SDK's JSON helper (SDK core, not served): a JSON object as a
// URL query ("k=v&k2=v2"), or null for none.
package com.bytedance.embedapplog;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonUtils {
    public static String toQueryString(JSONObject json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        Map<String, String> params = new TreeMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, json.optString(key));
        }
        return NetUtils.appendParams("?", params, "UTF-8").substring(1);
    }
}
