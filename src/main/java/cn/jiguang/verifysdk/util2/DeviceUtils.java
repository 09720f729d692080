/*
 * Reads device identifiers: the Android ID from secure settings, and an OAID that is always null.
 */
package cn.jiguang.verifysdk.util2;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identifiers the verify SDK sends with its cache requests.
 */
public class DeviceUtils {

    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable t) {
            return null;
        }
    }

    /** No OAID provider (the MSA identity SDK) ships with the app, so there is none to read. */
    public static String getOaid(Context context) {
        return null;
    }
}
