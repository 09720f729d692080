// Stand-in for the remote-config (A/B test) SDK core's cache-load task (its core is not in this source).
package app.report.task;

import android.content.Context;

/** Loads the values cached by an earlier sync: none are kept here. */
public class CacheTask implements Runnable {
    private final Context context;

    public CacheTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
    }
}
