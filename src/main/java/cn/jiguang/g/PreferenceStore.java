/*
 * Reads and writes PreferenceKey entries through per-file SharedPreferences in private mode. get
 * returns the key's value field when the context is null or the entry is absent, and otherwise
 * reads with the accessor that matches that field's class. read does the same but gives null for
 * an absent entry, and put or set write each key's value field. Example: CacheKey.taskSequence()
 * unset reads -1; after put with value(5) it reads 5.
 */
package cn.jiguang.g;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * JCore's typed preference store: reads a {@link CacheKey} (its default when unset) and writes the
 * values set on the keys it is given.
 */
public class PreferenceStore {

    /**
     * Opens the key's own file on each call, so keys passed to one put can live in different
     * files.
     */
    private static SharedPreferences prefs(Context context, PreferenceKey<?> key) {
        return context.getSharedPreferences(key.file, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, PreferenceKey<T> key) {
        T def = key.value;
        if (context == null) {
            return def;
        }
        SharedPreferences sp = prefs(context, key);
        if (!sp.contains(key.name)) {
            return def;
        }
        Object value;
        // Dispatch is on the fallback's type, not on what was stored: an entry written as a string
        // under an Integer key makes getInt throw ClassCastException.
        if (def instanceof Integer) {
            value = sp.getInt(key.name, (Integer) def);
        } else if (def instanceof Long) {
            value = sp.getLong(key.name, (Long) def);
        } else if (def instanceof Boolean) {
            value = sp.getBoolean(key.name, (Boolean) def);
        } else {
            // Any other type is read as a string, with the fallback turned into text.
            value = sp.getString(key.name, String.valueOf(def));
        }
        return (T) value;
    }

    /** Like {@link #get}, but null when the key was never written. */
    public static <T> T read(Context context, PreferenceKey<T> key) {
        // Checks presence first, so an absent entry gives null rather than the key's fallback.
        if (context == null || !prefs(context, key).contains(key.name)) {
            return null;
        }
        return get(context, key);
    }

    public static void put(Context context, PreferenceKey<?>... keys) {
        if (context == null || keys == null) {
            return;
        }
        for (PreferenceKey<?> key : keys) {
            // One editor and one synchronous commit per key, so if a later key throws, the earlier
            // ones stay written.
            SharedPreferences.Editor editor = prefs(context, key).edit();
            Object value = key.value;
            if (value instanceof Integer) {
                editor.putInt(key.name, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key.name, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key.name, (Boolean) value);
            } else {
                editor.putString(key.name, String.valueOf(value));
            }
            editor.commit();
        }
    }

    public static void set(Context context, PreferenceKey<?>... keys) {
        // Same as put.
        put(context, keys);
    }
}
