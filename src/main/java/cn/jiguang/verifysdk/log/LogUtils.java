/*
 * Thin wrappers that each pass the same decoded tag, the caller's position and message, a flag and
 * a level number to LogWriter.print. The debug methods pass level 3, the warn methods 5 and error
 * 6. The quiet variants differ from their loud twins only by passing false instead of true as the
 * flag, and warnWithCause is the only one that forwards a Throwable.
 */
package cn.jiguang.verifysdk.log;

import app.core.StringDecoder;

public class LogUtils {
    public static void debug(String position, String message) {
        LogWriter.print(StringDecoder.decode("JS0="), position, true, 3, message, null);
    }

    public static void warnWithCause(String position, String message, Throwable e) {
        LogWriter.print(StringDecoder.decode("JS0="), position, true, 5, message, e);
    }

    public static void debugQuiet(String position, String message) {
        LogWriter.print(StringDecoder.decode("JS0="), position, false, 3, message, null);
    }

    public static void warn(String position, String message) {
        LogWriter.print(StringDecoder.decode("JS0="), position, true, 5, message, null);
    }

    public static void warnQuiet(String position, String message) {
        LogWriter.print(StringDecoder.decode("JS0="), position, false, 5, message, null);
    }

    public static void error(String position, String message) {
        LogWriter.print(StringDecoder.decode("JS0="), position, true, 6, message, null);
    }
}
