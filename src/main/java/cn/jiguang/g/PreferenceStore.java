package cn.jiguang.g;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * JCore's typed preference store: reads a {@link CacheKey} (its default when unset) and writes the
 * values set on the keys it is given.
 */
public class PreferenceStore {

    private static SharedPreferences prefs(Context context, a_2<?> key) {
        return context.getSharedPreferences(key.c, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, a_2<T> key) {
        T def = key.e_4;
        if (context == null) {
            return def;
        }
        SharedPreferences sp = prefs(context, key);
        if (!sp.contains(key.d)) {
            return def;
        }
        Object value;
        if (def instanceof Integer) {
            value = sp.getInt(key.d, (Integer) def);
        } else if (def instanceof Long) {
            value = sp.getLong(key.d, (Long) def);
        } else if (def instanceof Boolean) {
            value = sp.getBoolean(key.d, (Boolean) def);
        } else {
            value = sp.getString(key.d, String.valueOf(def));
        }
        return (T) value;
    }

    /** Like {@link #get}, but null when the key was never written. */
    public static <T> T read(Context context, a_2<T> key) {
        if (context == null || !prefs(context, key).contains(key.d)) {
            return null;
        }
        return get(context, key);
    }

    public static void put(Context context, a_2<?>... keys) {
        if (context == null || keys == null) {
            return;
        }
        for (a_2<?> key : keys) {
            SharedPreferences.Editor editor = prefs(context, key).edit();
            Object value = key.e_4;
            if (value instanceof Integer) {
                editor.putInt(key.d, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key.d, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key.d, (Boolean) value);
            } else {
                editor.putString(key.d, String.valueOf(value));
            }
            editor.commit();
        }
    }

    public static void set(Context context, a_2<?>... keys) {
        put(context, keys);
    }
}
