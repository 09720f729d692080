package app.log;

/**
 * Logging facade; every call is a no-op.
 */
public class AppLog {
    public static void info(String str, String str2) {
    }

    public static void error(String str, String str2, Throwable th) {
    }

    public static void debug(String str, String str2) {
    }

    public static void verbose(String str, String str2) {
    }

    public static void warn(String str, String str2) {
    }
}
