/*
 * Holds one shared instance that reports the SDK version constant and, on refresh or on any
 * action, hands a context to ServiceStarter.start so the reporters are queued again.
 */
package cn.jiguang.request;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;

/** JCore's service side: its version, and core-service actions, which rerun the core's start. */
public class CoreServiceManager {

    private static final CoreServiceManager INSTANCE = new CoreServiceManager();

    public static CoreServiceManager getInstance() {
        return INSTANCE;
    }

    public int getVersion() {
        return JConstants.SDK_VERSION_INT;
    }

    public void refresh() {
        // refresh uses the app context held by JCoreManager; when none is available yet, nothing
        // is started.
        Context context = JCoreManager.getAppContext();
        if (context != null) {
            ServiceStarter.start(context);
        }
    }

    public void handleAction(Context context, String action, Bundle data) {
        // The action name and bundle are not read, so every action leads to the same start.
        ServiceStarter.start(context);
    }
}
