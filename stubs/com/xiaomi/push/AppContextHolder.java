// Stand-in for the Xiaomi push SDK's context holder (part of the SDK core, not served): the app's
// context (as app.util.ResourceUtils holds it), the SDK's background thread, and whether the push
// connection may be opened (always, there is no server-side switch).
package com.xiaomi.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.HandlerThread;

import app.util.ResourceUtils;

public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private HandlerThread backgroundThread;

    public static AppContextHolder getContext() {
        return INSTANCE;
    }

    private Context context() {
        return ResourceUtils.getContext();
    }

    public synchronized HandlerThread getBackgroundThread() {
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("mipush-background");
            backgroundThread.start();
        }
        return backgroundThread;
    }

    public boolean isConnectionEnabled() {
        return true;
    }

    public PackageManager getPackageManager() {
        return context().getPackageManager();
    }

    public String getPackageName() {
        return context().getPackageName();
    }
}
