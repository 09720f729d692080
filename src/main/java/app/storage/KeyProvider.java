/*
 * Keeps one instance per process, built from the application context so that no activity is held.
 * getKey reads the stored key and, when it is missing or empty, creates a new one and saves it.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The storage cipher's key: a random 128-bit key (hex) made on first use and kept in the app's private prefs.
 */
public final class KeyProvider {
    private static final String PREFS = "storage_key";
    private static final String KEY = "key";
    private static KeyProvider instance;

    private final SharedPreferences prefs;

    private KeyProvider(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized KeyProvider getInstance(Context context) {
        if (instance == null) {
            instance = new KeyProvider(context);
        }
        return instance;
    }

    /**
     * Synchronized so that two first calls cannot each create a different key. apply writes to
     * disk in the background, but the same SharedPreferences object returns the new value straight
     * away.
     */
    public synchronized String getKey() {
        String key = prefs.getString(KEY, null);
        if (TextUtils.isEmpty(key)) {
            key = HexUtil.randomHexKey();
            prefs.edit().putString(KEY, key).apply();
        }
        return key;
    }
}
