// Stand-in for Alibaba SecurityGuard (its native core and report server cannot be had):
// whether this process is the app's main process (its name is the package name).
package com.alibaba.wireless.security.framework.utils;

import android.app.Application;
import android.content.Context;

public class PackageUtils {
    public static boolean checkMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
