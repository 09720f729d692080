package app.core.impl.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.ResourceUtils;

/**
 * The user's session: token, user id and the app key that every request carries. Kept in the
 * app's "session" preferences, so that every screen reads what login wrote.
 */
public class AppConfig {
    public static final AppConfig instance = new AppConfig();

    static final String PREFS = "session";
    static final String KEY_TOKEN = "token";
    static final String KEY_UID = "uid";
    static final String KEY_SESSION_ID = "session_id";

    /** The app key given to the backend; the real one is not in this source. */
    private String appKey = "";

    static SharedPreferences prefs() {
        return ResourceUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    public String getUid() {
        return prefs().getString(KEY_UID, null);
    }

    /** Forgets the logged-in user. */
    public void clearLogin() {
        prefs().edit().remove(KEY_TOKEN).remove(KEY_UID).remove(KEY_SESSION_ID).apply();
    }
}
