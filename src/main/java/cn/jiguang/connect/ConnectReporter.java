/*
 * Holds a connect attempt's Context and strategy number, and collects each failure it is told of
 * as one line of text.
 */
package cn.jiguang.connect;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Carries the context and address strategy of a connect attempt (0..3, see AddressPool) and keeps
 * the failed attempts it is told of ("host:port code") for the core's connect statistics.
 */
public class ConnectReporter {

    public final Context context;
    private final int strategy;
    public final List<String> failures = new CopyOnWriteArrayList<String>();

    public ConnectReporter(Context context, int strategy) {
        this.context = context;
        this.strategy = strategy;
    }

    public int getStrategy() {
        return strategy;
    }

    /**
     * Records host, port and code as text, e.g. host "h", port 7000, code -996 gives "h:7000
     * -996"; the list is copy-on-write, so it can be read while other threads add.
     */
    public void report(int type, String host, int port, long totalFlow, long cost, int code) {
        failures.add(host + ":" + port + " " + code);
    }
}
