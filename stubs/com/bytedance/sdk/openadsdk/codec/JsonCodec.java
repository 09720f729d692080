// Stand-in for the Pangle ad SDK's JSON codec (SDK core, not served): JSON text to an object.
package com.bytedance.sdk.openadsdk.codec;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCodec {
    public static class Parser {
        public static JSONObject parse(String text) throws JSONException {
            return new JSONObject(text);
        }
    }
}
