/*
 * Routes SDK log calls to android.util.Log, gated by isLoggable and, for most levels below error,
 * also by TestFlags.sandbox. The many short-named methods only forward to errorMessage,
 * warnMessage, infoMessage, debugMessage or the Throwable form of error, so they obey those gates.
 * fatal, trace, verbose, notice, v and the Throwable form of info have empty bodies, so calls
 * through them never reach logcat. Each line joins decoded pieces around the module name and the
 * content.
 */
package cn.jiguang.verifysdk.util;

import android.util.Log;

import cn.jiguang.verifysdk.TestFlags;
import app.core.StringDecoder;

/**
 * Logger
 */

public class Logger {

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
        // Unlike warnMessage, this form with a Throwable also needs TestFlags.sandbox, so with the
        // flag off it logs nothing while warnMessage still does.
        if (TestFlags.sandbox && isLoggable(Log.WARN)) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + moduleName + StringDecoder.decode("") + logContent, throwable);
        }

    }

    public static void warnMessage(String moduleName, String logContent) {
        if (isLoggable(Log.WARN)) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + moduleName + StringDecoder.decode("") + logContent);
        }
    }

    /**
     * Empty body: the Throwable form of info drops its message, unlike the two-argument info,
     * which forwards to infoMessage.
     */
    public static void info(String moduleName, String logContent, Throwable throwable) {
    }

    public static void infoMessage(String moduleName, String logContent) {
        // Info and debug lines need the sandbox flag as well; isLoggable alone would let them
        // pass.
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

    /**
     * The two-argument error, warn, info and debug overloads forward to their Message forms, so
     * they follow the same gates.
     */
    public static void error(String moduleName, String logContent) {
        errorMessage(moduleName, logContent);
    }

    public static void warn(String moduleName, String logContent) {
        warnMessage(moduleName, logContent);
    }

    public static void info(String moduleName, String logContent) {
        infoMessage(moduleName, logContent);
    }

    public static void debug(String moduleName, String logContent) {
        debugMessage(moduleName, logContent);
    }

    public static void trace(String moduleName, String logContent, Throwable throwable) {
    }

    public static void verbose(String moduleName, String logContent, Throwable throwable) {
    }

    /**
     * log, logDetail, d and dd log at debug level; logMessage, i and ii at info; logError and e at
     * error; logFailure, w and ww at warn; logException at error with its throwable.
     */
    public static void log(String moduleName, String logContent) {
        debugMessage(moduleName, logContent);
    }

    public static void logMessage(String moduleName, String logContent) {
        infoMessage(moduleName, logContent);
    }

    public static void logDetail(String moduleName, String logContent) {
        debugMessage(moduleName, logContent);
    }

    public static void logError(String moduleName, String logContent) {
        errorMessage(moduleName, logContent);
    }

    public static void logFailure(String moduleName, String logContent) {
        warnMessage(moduleName, logContent);
    }

    public static void logException(String moduleName, String logContent, Throwable throwable) {
        error(moduleName, logContent, throwable);
    }

    public static void d(String moduleName, String logContent) {
        debugMessage(moduleName, logContent);
    }

    public static void dd(String moduleName, String logContent) {
        debugMessage(moduleName, logContent);
    }

    public static void i(String moduleName, String logContent) {
        infoMessage(moduleName, logContent);
    }

    public static void ii(String moduleName, String logContent) {
        infoMessage(moduleName, logContent);
    }

    public static void v(String moduleName, String logContent) {
    }

    public static void w(String moduleName, String logContent) {
        warnMessage(moduleName, logContent);
    }

    public static void ww(String moduleName, String logContent) {
        warnMessage(moduleName, logContent);
    }

    public static void e(String moduleName, String logContent) {
        errorMessage(moduleName, logContent);
    }

    public static void e(String moduleName, String logContent, Throwable throwable) {
        error(moduleName, logContent, throwable);
    }

    /**
     * Log.DEBUG is 3 and Log.VERBOSE is 2, so this is true for debug, info, warn and error and
     * false only for verbose. errorMessage, error and warnMessage therefore always log, and the
     * remaining gates hinge on TestFlags.sandbox.
     */
    public static boolean isLoggable(int level) {
        return level >= Log.DEBUG;
    }
}
