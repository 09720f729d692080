/*
 * Reads one boolean from private preferences on every call; nothing is cached here.
 */
package cn.jpush.android.cache;

import android.content.Context;

/**
 * JPush's stop switch: while the app has stopped push, arriving messages are dropped
 * (kept in the "jpush" preferences).
 */
public class CacheManager {

    public static boolean isPushStopped(Context context) {
        // A missing key reads as false, so push counts as running until something writes true.
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("push_stopped", false);
    }
}
