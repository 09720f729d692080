package com.bytedance.sdk.openadsdk.video.util;

import android.util.Log;

import app.core.StringDecoder;

/**
 * 视频日志打印工具
 */

public class VideoLog {
    public static boolean enabled;
    public static int logLevel = Log.INFO;

    public static void setLogLevel(int logLevel) {
        VideoLog.logLevel = logLevel;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void enable() {
        VideoLog.enabled = true;
        setLogLevel(Log.DEBUG);
    }

    public static void debug(String tag, Object... params) {
        if (!enabled) {
            return;
        }
        if (params == null) {
            return;
        }
        if (logLevel <= Log.INFO) {
            Log.v(tag, formatArgs(params));
        }
    }

    public static void verbose(String tag, Object... params) {
        if (!enabled) {
            return;
        }
        if (params == null) {
            return;
        }
        if (logLevel <= Log.DEBUG) {
            Log.v(tag, formatArgs(params));
        }
    }

    public static String formatArgs(Object... params) {
        if (params == null || params.length == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Object param : params) {
            stringBuilder.append(param == null ? StringDecoder.decode("") : param.toString()).append(" ");
        }
        return stringBuilder.toString();
    }
}
