// Stand-in for JD MA analytics' common helpers (part of the JD SDK core, not served): default report
// intervals (seconds) and batch sizes, logging, time and number parsing.
package com.weltetia.jdma.entrance;

import android.util.Log;

public class MaCommonUtil {
    public static final long DEFULT_WIFI_INTER = 10;
    public static final long DEFULT_UNWIFI_INTER = 30;
    public static final long DEFULT_WIFI_REPORT_SIZE = 10;
    public static final long DEFULT_UNWIFIREPORT_SIZE = 20;

    public static void MaCommonUtilLog(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static String getCurrentMicrosecond() {
        return String.valueOf(System.currentTimeMillis() * 1000);
    }

    /** The number in text when it parses and is above zero, else the fallback. */
    public static long parseLongPositive(String text, long fallback) {
        try {
            long value = Long.parseLong(text.trim());
            return value > 0 ? value : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
