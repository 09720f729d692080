// Stand-in for the JD Kepler SDK's error reporter (part of the SDK core, not served): it writes the
// error to the log instead of sending it to JD.
package com.kepler.sdk;

import android.util.Log;

public class ErrorReporter {
    public static void reportError(Throwable e) {
        Log.w("Kepler", "error", e);
    }
}
