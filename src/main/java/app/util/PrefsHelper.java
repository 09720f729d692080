/*
 * Reads pick the getter by the default value's class, writes pick the putter by the new value's
 * class, and get is another name for getValue. A null prefs object makes reads return the default
 * and writes do nothing.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * SharedPreferences access by name, with typed reads and writes chosen by the value's type.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        // A null context gives null prefs, which getValue and put both accept.
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Reads the key in the default value's type; the default when absent or stored under another type. */
    public static Object getValue(SharedPreferences prefs, String key, Object defaultValue) {
        if (prefs == null || !prefs.contains(key)) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Long) return prefs.getLong(key, (Long) defaultValue);
            if (defaultValue instanceof Integer) return prefs.getInt(key, (Integer) defaultValue);
            if (defaultValue instanceof Boolean) return prefs.getBoolean(key, (Boolean) defaultValue);
            if (defaultValue instanceof Float) return prefs.getFloat(key, (Float) defaultValue);
            if (defaultValue instanceof String) return prefs.getString(key, (String) defaultValue);
            // Any other default type, including a null default, returns the stored object uncast.
            return prefs.getAll().get(key);
        } catch (ClassCastException e) {
            // The typed getter throws when the stored type differs. For example, an Integer stored
            // under the key and read with a default of 5L gives back 5L.
            return defaultValue;
        }
    }

    public static Object get(SharedPreferences prefs, String key, Object defaultValue) {
        return getValue(prefs, key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static void put(SharedPreferences prefs, String key, Object value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key, and a Set is cast to a set of strings. Any other object is
        // written as its String.valueOf text, so a Double 1.5 becomes "1.5".
        if (value == null) editor.remove(key);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
        else editor.putString(key, String.valueOf(value));
        // apply updates memory at once and writes to disk in the background, so a read right after
        // put already sees the value.
        editor.apply();
    }
}
