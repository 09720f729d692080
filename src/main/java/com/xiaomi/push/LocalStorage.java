/*
 * Reads and writes strings in one private SharedPreferences file. write uses apply, so read sees
 * the new value at once while the disk write happens later.
 */
package com.xiaomi.push;

import android.content.Context;

/** The push SDK's small key-value store, kept in the app's preferences. */
public final class LocalStorage {
    /**
     * Every key of the SDK shares this one file name.
     */
    private static final String NAME = "mipush_local";

    private LocalStorage() {
    }

    public static String read(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void write(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
