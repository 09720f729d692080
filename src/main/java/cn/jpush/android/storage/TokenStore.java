/*
 * saveToken writes through JCore's application context and drops the token without any sign when
 * that context is null. getToken returns an empty string for a null context or for a token that
 * was never saved.
 */
package cn.jpush.android.storage;

import android.content.Context;

import cn.jiguang.api.JCoreManager;

/** The vendor channel's push token, kept in the app's preferences. */
public class TokenStore {

    private static final String PREFS = "cn.jpush.android.token";
    private static final String KEY = "vendor_token";

    public static void saveToken(String token) {
        Context context = JCoreManager.getAppContext();
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, token).apply();
        }
    }

    public static String getToken(Context context) {
        return context == null ? "" : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }
}
