// Stand-in for the analytics SDK core's entry point (its core is not in this source).
package app.tracker;

/** Looks up reporting instances by name; holds the channel. */
public final class ReportManager {
    private static String channel;

    private ReportManager() {
    }

    public static void init() {
    }

    public static boolean isEnabled(String name) {
        TrackerSession session = ConfigCache.getInstance().getSession(name);
        return session != null && session.isEnabled();
    }

    public static ReportApi getApi(String name) {
        return ConfigCache.getInstance().getSession(name);
    }

    public static synchronized void setChannel(String value) {
        channel = value;
    }
}
