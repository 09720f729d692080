/*
 * Registered as the app's activity lifecycle callback, it counts started minus stopped activities
 * to keep the inForeground flag, and sets active while a BaseActivity exists. Orientation arrives
 * through OrientationListener and is kept in a public field. The two flags are static atomics, so
 * any code can read them without a reference to a monitor; started is a plain int, updated from
 * the lifecycle callbacks, which the platform delivers on the main thread.
 */
package cn.jiguang.verifysdk.auth2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jiguang.verifysdk.activity.BaseActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches the app's activities for the verify SDK: whether the app is in the foreground (some
 * activity started), whether an auth page (a BaseActivity host) is up, and the current orientation.
 */
public class LifecycleMonitor implements Application.ActivityLifecycleCallbacks, OrientationListener {
    /**
     * Static, so the flag is shared by every instance and outlives any one monitor.
     */
    public static final AtomicBoolean active = new AtomicBoolean(false);
    public static final AtomicBoolean inForeground = new AtomicBoolean(false);

    public int orientation;
    private int started;

    /**
     * The starting orientation comes from whoever builds the monitor, and each orientation change
     * replaces it.
     */
    public LifecycleMonitor(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof BaseActivity) {
            // A single flag, not a count: if two host pages overlap, destroying the first one sets
            // it to false.
            active.set(true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        inForeground.set(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at 0 so that a stop whose start was never counted, such as one for an activity
        // started before registration, cannot leave the count below the real number of started
        // activities: from 0, one stray stop and then one start gives 1 and foreground true.
        started = Math.max(0, started - 1);
        inForeground.set(started > 0);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof BaseActivity) {
            active.set(false);
        }
    }
}
