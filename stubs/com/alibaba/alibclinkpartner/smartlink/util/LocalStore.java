// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// values kept in the app's preferences (numbers and text) and objects kept in memory.
package com.alibaba.alibclinkpartner.smartlink.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class LocalStore {
    private static SharedPreferences prefs;
    private static final Map<String, Object> objects = new HashMap<>();

    public static void init(Context context, String name) {
        prefs = context.getSharedPreferences("alsl_" + name, Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        if (prefs == null || !prefs.contains(key)) {
            return defaultValue;
        }
        Object value = prefs.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public static void put(String key, Object value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static synchronized void putObject(String key, Object value) {
        objects.put(key, value);
    }

    public static synchronized Object getObject(String key, Object defaultValue) {
        Object value = objects.get(key);
        return value != null ? value : defaultValue;
    }
}
