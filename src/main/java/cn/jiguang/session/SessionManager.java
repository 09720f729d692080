/*
 * One shared instance keeps the start time of the current session, and refresh replaces it with
 * the current clock while holding the instance lock.
 */
package cn.jiguang.session;

import android.content.Context;

/** Counts the app's statistics sessions; refresh starts a new one. */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();
    /**
     * Wall-clock milliseconds, 0 until the first refresh; the context passed to refresh is not
     * read.
     */
    private long sessionStart;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void refresh(Context context) {
        sessionStart = System.currentTimeMillis();
    }
}
