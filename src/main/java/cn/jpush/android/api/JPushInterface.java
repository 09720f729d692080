/*
 * Keeps a debug flag, starts JCore with the application context, and reads the stored registration
 * id.
 */
package cn.jpush.android.api;

import android.content.Context;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.g.CacheKey;
import cn.jiguang.g.PreferenceStore;
import cn.jpush.android.local.JPushConstants;

/**
 * JPush's public entry: init starts the JCore shipped in the app ({@link JCoreManager}); the
 * registration id is the one the push server gave (empty until then).
 */
public class JPushInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        // Stored first, so it is in place before JCoreManager.init runs; keeping the application
        // context rather than the caller's avoids holding an Activity alive.
        JPushConstants.mApplicationContext = context.getApplicationContext();
        JCoreManager.init(context);
    }

    public static String getRegistrationID(Context context) {
        return PreferenceStore.get(context, CacheKey.registrationId());
    }
}
