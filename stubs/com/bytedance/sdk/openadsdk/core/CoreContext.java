// Stand-in for the Pangle ad SDK's context holder (SDK core, not served): the application context,
// set by the host (the ad SDK's init) or read from Android's current application; and its storage
// settings.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class CoreContext {
    private static Context context;

    public static void init(Context context) {
        CoreContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (Exception e) {
                // no application yet
            }
        }
        return context;
    }

    public static Context get() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    /** The SDK's storage settings: cache type 1 keeps images in the internal cache folder. */
    public static class Config {
        private int cacheType;

        public int getCacheType() {
            return cacheType;
        }

        public void setCacheType(int cacheType) {
            this.cacheType = cacheType;
        }
    }

    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }
}
