// Stand-in for the Pangle ad SDK's multi-process preferences (SDK core, not served; its content
// provider across processes is not needed in one process): plain SharedPreferences by file name.
package com.bytedance.sdk.openadsdk.multipro.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.core.CoreContext;

public class MultiProcessPrefs {
    private static SharedPreferences prefs(String name) {
        return CoreContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String name, String key, String defaultValue) {
        return prefs(name).getString(key, defaultValue);
    }

    public static void putString(String name, String key, String value) {
        prefs(name).edit().putString(key, value).apply();
    }

    public static void putInt(String name, String key, int value) {
        prefs(name).edit().putInt(key, value).apply();
    }

    public static void putLong(String name, String key, long value) {
        prefs(name).edit().putLong(key, value).apply();
    }

    public static void putFloat(String name, String key, float value) {
        prefs(name).edit().putFloat(key, value).apply();
    }

    public static void putBoolean(String name, String key, boolean value) {
        prefs(name).edit().putBoolean(key, value).apply();
    }
}
