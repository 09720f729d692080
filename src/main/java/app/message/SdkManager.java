package app.message;

import android.content.Context;

import app.ui.PageConfig;

/**
 * The quick-login SDK's shared state: the application context it was started with and the page config
 * of its authorisation page ({@link cc.quicklogin.sdk.open.LoginAuthActivity}). No config is handed in
 * anywhere, so the page uses the default {@link PageConfig}.
 */
public class SdkManager {

    private static volatile SdkManager instance;

    private Context appContext;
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

    /** Starts the SDK: keeps the application context that its local broadcasts go through. */
    public static SdkManager init(Context context) {
        SdkManager manager = cachedInstance();
        manager.appContext = context.getApplicationContext();
        return manager;
    }

    public PageConfig getConfig() {
        return config;
    }

    public Context getAppContext() {
        return appContext;
    }
}
