// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// alarms it would report, written to the log.
package com.alibaba.baichuan.trade.common.utils;

import android.util.Log;

public class AlarmUtils {
    public static void alarm(String point, String code, String message) {
        Log.w("AlibcAlarm", point + " " + code + " " + message);
    }
}
