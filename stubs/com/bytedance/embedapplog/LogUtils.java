// Stand-in for the ByteDance applog SDK's logger (SDK core, not served): Android's log; debug
// output off unless switched on.
package com.bytedance.embedapplog;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AppLog";
    public static boolean debugEnabled;

    public static void warn(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logThrowable(Throwable e) {
        Log.w(TAG, e);
    }
}
