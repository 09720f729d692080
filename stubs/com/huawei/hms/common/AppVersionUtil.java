// Stand-in for the HMS core SDK's app version helper (not served): the app's version name.
package com.huawei.hms.common;

import android.content.Context;

public class AppVersionUtil {
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (Exception e) {
            return "";
        }
    }
}
