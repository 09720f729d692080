/*
 * Keeps one process-wide instance that holds a single PageConfig, created with the instance, and
 * hands out the application context from ResourceUtils. cachedInstance creates the instance on
 * first use with double-checked locking. The volatile field lets the unlocked first check see only
 * a fully built instance, and the lock stops two threads from each creating one.
 */
package app.message;

import android.content.Context;

import app.ui.PageConfig;
import app.util.ResourceUtils;

/**
 * The quick-login SDK's shared state: the application context and the page config
 * of its authorisation page ({@link cc.quicklogin.sdk.open.LoginAuthActivity}). No config is handed in
 * anywhere, so the page uses the default {@link PageConfig}.
 */
public class SdkManager {

    private static volatile SdkManager instance;

    private final PageConfig config = new PageConfig();

    public static SdkManager cachedInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    public PageConfig getConfig() {
        // Returns the same object on every call, so every caller sees changes made through it.
        return config;
    }

    /** The application context its local broadcasts go through: the app's own, as the app holds it. */
    public Context getAppContext() {
        return ResourceUtils.getContext();
    }
}
