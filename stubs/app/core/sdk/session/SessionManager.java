// Stand-in for the analytics SDK core's session manager (its core is not in this source).
package app.core.sdk.session;

import android.content.Context;

/**
 * Keeps the SDK session's user key; init reads it from the app's private prefs ("sdk_session"/"user_key").
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private String userKey;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        userKey = context.getSharedPreferences("sdk_session", Context.MODE_PRIVATE).getString("user_key", null);
    }

    public synchronized String getUserKey() {
        return userKey;
    }
}
