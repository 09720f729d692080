// Stand-in for the remote-config (A/B test) SDK core's sync task (its core and servers are not in this source).
package app.report.task;

import android.content.Context;

import app.report.data.ReportStore;

/** A sync with the SDK's server: there is none here, so it only ends the running state. */
public class SendTask implements Runnable {
    private final Context context;

    public SendTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ReportStore.getInstance().setRunning(false);
    }
}
