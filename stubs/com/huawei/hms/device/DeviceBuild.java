// Stand-in for the HMS core SDK's build info (not served): the Android SDK level.
package com.huawei.hms.device;

import android.os.Build;

public class DeviceBuild {
    public static class Version {
        public static final int sdkInt = Build.VERSION.SDK_INT;
    }
}
