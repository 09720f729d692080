// Stand-in for the analytics SDK core's statistics reporter (its core and servers are not in this source).
package app.core.sdk.support.report2;

import android.content.Context;

/**
 * Records that statistics reporting was started, and for which hosts when limited to some; it sends nothing.
 */
public final class StatsReporter {
    private static StatsReporter instance;

    private boolean started;
    private String[] hosts;

    private StatsReporter() {
    }

    public static synchronized StatsReporter getInstance(Context context) {
        if (instance == null) {
            instance = new StatsReporter();
        }
        return instance;
    }

    public synchronized void start() {
        started = true;
        hosts = null;
    }

    public synchronized void startWithHosts(String[] allowedHosts) {
        started = true;
        hosts = allowedHosts == null ? null : allowedHosts.clone();
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized String[] getHosts() {
        return hosts == null ? null : hosts.clone();
    }
}
