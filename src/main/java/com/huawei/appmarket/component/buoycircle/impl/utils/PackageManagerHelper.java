/*
 * Wraps PackageManager lookups so callers get plain answers instead of exceptions: a version code
 * with 0 for an unknown package, and a yes or no on whether launching is blocked.
 */
package com.huawei.appmarket.component.buoycircle.impl.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Installed-package queries for the buoy: version codes and whether an app can be launched. */
public class PackageManagerHelper {
    private final PackageManager packageManager;

    public PackageManagerHelper(Context context) {
        // Taken once; the context itself is not kept.
        this.packageManager = context.getPackageManager();
    }

    /** The installed version code of the package, 0 when it is not installed. */
    public int getVersionCode(String packageName) {
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    /** Launching is blocked when the package is not installed or is disabled. */
    public static boolean isLaunchBlocked(Context context, String packageName) {
        // Bad input answers true at once, without a lookup.
        if (context == null || packageName == null || packageName.isEmpty()) {
            return true;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return !info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
