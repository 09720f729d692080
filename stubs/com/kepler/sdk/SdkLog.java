// Stand-in for the JD Kepler SDK's logger (part of the SDK core, not served): Android's log.
package com.kepler.sdk;

import android.util.Log;

public class SdkLog {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void warn(String message) {
        Log.w("Kepler", message);
    }
}
