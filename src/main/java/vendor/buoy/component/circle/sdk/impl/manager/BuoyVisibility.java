/*
 * Stores an int mode per package name in a private SharedPreferences file, through one shared
 * instance. Any non-zero mode counts as hidden, and clearHidden removes the entry so the default
 * of 0 applies again.
 */
package vendor.buoy.component.circle.sdk.impl.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;

/** Whether the user hid a game's buoy (and how: the mode), kept per package in the app's preferences. */
public final class BuoyVisibility {
    private static final BuoyVisibility INSTANCE = new BuoyVisibility();
    private static final String PREFS = "buoy_visibility";

    public static BuoyVisibility getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(AppInfo appInfo) {
        // A null appInfo or a null package name maps to the empty key, so all such calls share one
        // entry.
        return appInfo != null && appInfo.getPackageName() != null ? appInfo.getPackageName() : "";
    }

    public boolean isHidden(Context context, AppInfo appInfo) {
        // A null context answers not hidden without touching preferences. setHidden with mode 0
        // also reads back as shown.
        return context != null && prefs(context).getInt(key(appInfo), 0) != 0;
    }

    public void setHidden(Context context, AppInfo appInfo, int mode) {
        prefs(context).edit().putInt(key(appInfo), mode).apply();
    }

    public void clearHidden(Context context, AppInfo appInfo) {
        prefs(context).edit().remove(key(appInfo)).apply();
    }
}
