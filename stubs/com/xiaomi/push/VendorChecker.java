// Stand-in for the Xiaomi push SDK's ROM vendor check (device-specific): the device is a Xiaomi
// ROM only when Build.MANUFACTURER says so; none of the ROM channels (stable/dev/alpha) is known.
package com.xiaomi.push;

import android.os.Build;

public class VendorChecker {
    public static boolean isSupported() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getDefaultCode() {
        return "";
    }

    public static boolean isPrimary() {
        return false;
    }

    public static boolean isSecondary() {
        return false;
    }

    public static boolean isTertiary() {
        return false;
    }
}
