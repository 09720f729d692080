// Stand-in for the Xiaomi push SDK's ROM information reader (device-specific system properties):
// the build's incremental version and serial as Android reports them.
package com.xiaomi.push;

import android.os.Build;

public class SystemInfoReader {
    public static String readSystemVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String readDeviceId() {
        return Build.FINGERPRINT;
    }
}
