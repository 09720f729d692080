// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// Android's log, when switched on.
package com.alibaba.alibclinkpartner.smartlink.util;

import android.util.Log;

public class ALSLLogUtil {
    public static boolean isLog;

    public static void d(String tag, String method, String message) {
        if (isLog) {
            Log.d(tag, method + " " + message);
        }
    }

    public static void e(String tag, String method, String message) {
        if (isLog) {
            Log.e(tag, method + " " + message);
        }
    }
}
