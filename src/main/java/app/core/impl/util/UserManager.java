package app.core.impl.util;

/** The logged-in user, read from the session that {@link AppConfig} keeps. */
public class UserManager {
    public static final UserManager instance = new UserManager();

    public String getSessionId() {
        return AppConfig.prefs().getString(AppConfig.KEY_SESSION_ID, "");
    }
}
