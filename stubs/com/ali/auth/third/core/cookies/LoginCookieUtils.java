// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the login cookies kept by the SDK, by name.
package com.ali.auth.third.core.cookies;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginCookieUtils {
    private static final Map<String, String> cookies = new HashMap<>();

    public static synchronized void setValue(String name, String value) {
        cookies.put(name, value);
    }

    public static synchronized String getValue(String name) {
        return cookies.get(name);
    }

    public static synchronized JSONObject getKeyValues(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put(name, cookies.get(name));
        } catch (Exception e) {
            // a null value is left out
        }
        return json;
    }
}
