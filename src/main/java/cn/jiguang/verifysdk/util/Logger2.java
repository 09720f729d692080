package cn.jiguang.verifysdk.util;

import android.util.Log;

import cn.jiguang.verifysdk.TestFlags;
import app.core.StringDecoder;

/**
 * Logger
 */

public class Logger2 {

    public static void error(String moduleName, String logContent, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + moduleName + StringDecoder.decode("") + logContent, throwable);
        }
    }

    public static void errorMessage(String moduleName, String logContent) {
        if (isLoggable(Log.ERROR)) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + moduleName + StringDecoder.decode("") + logContent);
        }
    }

    public static void warn(String moduleName, String logContent, Throwable throwable) {
        if (TestFlags.sandbox && isLoggable(Log.WARN)) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + moduleName + StringDecoder.decode("") + logContent, throwable);
        }

    }

    public static void warnMessage(String moduleName, String logContent) {
        if (isLoggable(Log.WARN)) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + moduleName + StringDecoder.decode("") + logContent);
        }
    }

    public static void info(String moduleName, String logContent, Throwable throwable) {
    }

    public static void infoMessage(String moduleName, String logContent) {
        if (TestFlags.sandbox && isLoggable(Log.INFO)) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + moduleName + StringDecoder.decode("") + logContent);
        }
    }

    public static void notice(String moduleName, String logContent) {
    }


    public static void debug(String moduleName, String logContent, Throwable throwable) {
        if (TestFlags.sandbox && isLoggable(Log.DEBUG)) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + moduleName + StringDecoder.decode("") + logContent, throwable);
        }
    }

    public static void debugMessage(String moduleName, String logContent) {
        if (TestFlags.sandbox && isLoggable(Log.DEBUG)) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + moduleName + StringDecoder.decode("") + logContent);
        }
    }

    public static void trace(String moduleName, String logContent) {
    }

    public static void fatal(String moduleName, String logContent) {
    }

    public static void verbose(String moduleName, String logContent) {
    }

    public static boolean isLoggable(int level) {
        return level >= Log.DEBUG;
    }
}
