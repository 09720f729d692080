/*
 * A process-wide singleton that turns each buoy user action into one info log line tagged with the
 * game's package name. It also keeps the host's key providers in a list. The four callbacks only
 * log, and none of them reads that list.
 */
package app.buoy.callback;

import android.content.Context;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;

import app.api.KeyProvider;
import app.buoy.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the buoy reports what the user did with it (clicked, hid, restored it, confirmed the hide
 * dialog) and where the host registers its key providers.
 */
public final class CallbackRegistry {
    private static final String TAG = "BuoyCallbacks";
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    /**
     * Written only in register, which holds this object's lock; insertion order is kept.
     */
    private final List<KeyProvider> providers = new ArrayList<>();

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(KeyProvider provider) {
        // Nulls are dropped, and a provider already present (by equals) is not added again, so
        // registering twice leaves one entry.
        if (provider != null && !providers.contains(provider)) {
            providers.add(provider);
        }
    }

    public void onBuoyClick(Context context, AppInfo appInfo) {
        Logger.info(TAG, "click " + name(appInfo));
    }

    public void onBuoyHidden(Context context, AppInfo appInfo) {
        Logger.info(TAG, "hidden " + name(appInfo));
    }

    public void onBuoyRestored(Context context, AppInfo appInfo) {
        Logger.info(TAG, "restored " + name(appInfo));
    }

    public void dispatchResult(Context context, AppInfo appInfo) {
        Logger.info(TAG, "hide confirmed " + name(appInfo));
    }

    /**
     * A null AppInfo logs an empty name instead of throwing.
     */
    private static String name(AppInfo appInfo) {
        return appInfo != null ? appInfo.getPackageName() : "";
    }
}
