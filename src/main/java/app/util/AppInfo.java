/*
 * Static helpers for build fields and one manifest meta-data value. readMetaDataValue goes from
 * PackageManager to ApplicationInfo to its meta-data Bundle. At the first step that gives nothing,
 * it logs under TAG and returns an empty string. A value that is present is turned into text and
 * loses PREFIX when it starts with it.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import app.buoy.log.Logger;
import app.core.StringDecoder;

/**
 * Wrapper to access to some aspects of the app info.
 */
public class AppInfo {

    public static final String TAG = StringDecoder.decode("");
    public static final String METADATA_KEY = StringDecoder.decode("");

    public static final String PREFIX = StringDecoder.decode("");

    /** Returns the build display ID. */
    public static String getDisplayVersion() {
        // String.valueOf turns a null Build.DISPLAY into the text "null", so this never returns
        // null.
        return String.valueOf(Build.DISPLAY);
    }

    /** Returns the model string. */
    public static String getModel() {
        return Build.MODEL;
    }

    /** Returns the app's metadata value without its prefix, or an empty string if it cannot be read. */
    public static String readMetaDataValue(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            Logger.error(TAG,
                    StringDecoder.decode(""));
            return "";
        }

        try {
            // Without GET_META_DATA the returned ApplicationInfo carries no meta-data Bundle.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null) {
                Logger.error(TAG,
                        StringDecoder.decode(""));
                return "";
            }

            Bundle metadata = applicationInfo.metaData;
            if (metadata == null) {
                Logger.error(TAG,
                        StringDecoder.decode(""));
                return "";
            }

            // Values come back typed. For example, a numeric entry arrives as the Integer 123,
            // which String.valueOf makes "123" before the prefix test.
            Object value = applicationInfo.metaData.get(METADATA_KEY);
            if (value != null) {
                String id = String.valueOf(value);
                if (id.startsWith(PREFIX)) {
                    return id.substring(PREFIX.length());
                }
                return id;
            }

            Logger.error(TAG,
                    StringDecoder.decode(""));
            return "";
        } catch (PackageManager.NameNotFoundException e) {
            // Reached if the package name is not found; handled like the other missing cases.
            Logger.error(TAG,
                    StringDecoder.decode(""));
            return "";
        }
    }

}
