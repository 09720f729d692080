package e.c.i.n.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.ResourceUtils;

import static app.core.StringDecoder.decode;

public class PrefsStore {

    public static final String PREF_NAME = decode("AAAAAAAA");

    public static void putString2(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private static SharedPreferences sp() {
        return ResourceUtils.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean2(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static Long getLong3(String key) {
        return sp().getLong(key, 0);
    }

    public static String getString3(String key) {
        return sp().getString(key, "");
    }

    public static void remove2(String key) {
        sp().edit().remove(key).apply();
    }

    public static void putInt2(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt3(String key) {
        return sp().getInt(key, 0);
    }

    public static void putLong2(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean2(String key) {
        return sp().getBoolean(key, false);
    }

    public static boolean getBooleanOrDefault(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

}
