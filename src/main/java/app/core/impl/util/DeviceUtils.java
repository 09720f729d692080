/*
 * Joins manufacturer, model and Android release, separated by spaces, into one string.
 */
package app.core.impl.util;

import android.os.Build;

/** A short description of this device for the request headers. */
public class DeviceUtils {
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
