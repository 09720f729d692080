// Stand-in for the HMS game-service center that the buoy opens (the HMS/AppGallery app cannot be
// had): it records each open request (package and orientation); the last one is readable.
package com.huawei.appmarket.component.buoycircle.impl;

import android.content.Context;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;

public class GameServiceHost {
    private static String lastPackage;
    private static int lastOrientation;

    public static synchronized void open(Context context, AppInfo appInfo, int orientation) {
        lastPackage = appInfo != null ? appInfo.getPackageName() : null;
        lastOrientation = orientation;
    }

    public static synchronized String getLastPackage() {
        return lastPackage;
    }

    public static synchronized int getLastOrientation() {
        return lastOrientation;
    }
}
