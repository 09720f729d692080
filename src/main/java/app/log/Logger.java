package app.log;

/**
 * The logging facade under the name the storage, track, report and http code calls it by:
 * {@link AppLog}'s calls plus the short and extra-argument forms those callers use. Every call is a no-op.
 */
public class Logger extends AppLog {
    public static void error(String tag, String msg) {
    }

    public static void error(String tag, String msg, Object arg) {
    }

    public static void info(String tag, String msg, long value, long limit) {
    }

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }
}
