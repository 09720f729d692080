/*
 * Static pass-throughs to android.util.Log at fixed levels. Verbose messages are dropped without
 * any output.
 */
package app.buoy.log;

import android.util.Log;

import app.core.StringDecoder;

/**
 * Simple logging wrapper.
 */
public class Logger {
    
    public static void verbose(String tag, String message) {
        // Verbose logging is disabled
    }
    
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
    
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
    
    /**
     * Log with an id prefix.
     */
    public static void errorWithId(String tag, long flowId, String message) {
        // The flow id sits between two strings passed through StringDecoder.decode, which returns
        // its input unchanged, and the message follows.
        Log.e(tag, StringDecoder.decode("Og==") + flowId + StringDecoder.decode("PFQ=") + message);
    }
    
    /**
     * Same layout as the overload above; Log.e also appends the throwable's stack trace.
     */
    public static void errorWithId(String tag, long flowId, String message, Throwable e) {
        Log.e(tag, StringDecoder.decode("Og==") + flowId + StringDecoder.decode("PFQ=") + message, e);
    }
}
