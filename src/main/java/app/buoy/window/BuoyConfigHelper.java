/*
 * Reads one integer for a key from the app's manifest meta-data. A present, parseable meta-data
 * value wins. Otherwise the string default is parsed, and if that fails too the result is 0.
 */
package app.buoy.window;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The buoy's integer settings, read from the app's manifest meta-data, with a default. */
public final class BuoyConfigHelper {
    private static final BuoyConfigHelper INSTANCE = new BuoyConfigHelper();

    public static BuoyConfigHelper getInstance() {
        return INSTANCE;
    }

    public int getConfigInt(Context context, String key, String defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.containsKey(key)) {
                // The value is turned into a string first, so an integer or a numeric string both
                // work. Example: " 12 " trims to 12, while "1.5" throws and falls through to the
                // default.
                return Integer.parseInt(String.valueOf(meta.get(key)).trim());
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            // fall through to the default
        }
        try {
            // A null or non-numeric default throws a RuntimeException here, which gives 0.
            return Integer.parseInt(defaultValue.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
