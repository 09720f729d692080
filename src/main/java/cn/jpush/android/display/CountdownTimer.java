/*
 * Schedules one Runnable on a Handler bound to the main looper; start replaces any pending one,
 * and cancel removes it.
 */
package cn.jpush.android.display;

import android.os.Handler;
import android.os.Looper;

/** Calls its listener once when the time is up, on the main thread, unless cancelled first. */
public class CountdownTimer {

    public interface Listener {
        void onTimeout();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public void start(final Listener listener, long total, long interval) {
        // Cancelling first keeps at most one timeout pending, so calling start twice fires only
        // the second.
        cancel();
        pending = new Runnable() {
            @Override
            public void run() {
                // Cleared before the listener runs, so a later cancel does nothing and the
                // listener may start a new countdown.
                pending = null;
                listener.onTimeout();
            }
        };
        // total is the delay in milliseconds.
        handler.postDelayed(pending, total);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
