// Stand-in for the Pangle ad SDK's config cache (its config server cannot be had): the last ad
// config JSON the SDK stored in its preferences, null when none.
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.CoreContext;

public class ConfigUtils {
    private static final String PREFS = "tt_sdk_config";

    public static String cachedConfig() {
        Context context = CoreContext.getContext();
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("config", null) : null;
    }

    public static void storeConfig(Context context, String json) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("config", json).apply();
    }
}
