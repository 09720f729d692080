// Stand-in for the analytics SDK core's event reporter (its core is not in this source).
package app.core.sdk.support.report2;

import android.content.Context;

/**
 * Holds whether the reporter was set up (init) or let go (release); it sends nothing.
 */
public final class Reporter {
    private static Reporter instance;

    private Context context;

    public static synchronized Reporter getInstance() {
        if (instance == null) {
            instance = new Reporter();
        }
        return instance;
    }

    /** Drops the reporter; the next getInstance() makes a fresh, uninitialised one. */
    public static synchronized void release() {
        instance = null;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isInitialized() {
        return context != null;
    }
}
