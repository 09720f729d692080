/*
 * Bootstraps the SDK once per process and routes incoming actions to the component that handles
 * them. handleAction calls init before anything else, so the first action of any kind triggers
 * initialization. Initialization logs versions, reports an event with flavor and configuration
 * codes, then prepares and starts the service. Later calls find the initialized flag set and go
 * straight to dispatch.
 */
package cn.jiguang.event;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.request.CommandDispatcher;
import cn.jiguang.request.CoreServiceManager;
import cn.jiguang.request.NetworkManager;
import cn.jiguang.request.ServiceStarter;
import cn.jiguang.internal.JConstants;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.sdk.SdkConfig;

import app.core.StringDecoder;

public class SdkBootstrap {
    /**
     * Guarded by the synchronized init, so concurrent first calls run the setup only once.
     */
    public static boolean initialized = false;

    public static synchronized void init(Context ctx) {
        if (initialized) {
            return;
        }
        // A null context returns before the flag is set, so a later call with a valid context can
        // still initialize.
        if (null == ctx) {
            return;
        }
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + SdkConfig.versionName + StringDecoder.decode("") + JConstants.SDK_VERSION_INT);
        // Set before the try block, so an exception while reporting does not cause a retry on the
        // next call; setup still continues on to the service start.
        initialized = true;

        try {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + CoreServiceManager.getInstance().getVersion() + StringDecoder.decode("") + "" + StringDecoder.decode("") + JConstants.INTERNAL_USE);
            int flavor = 0;
            if (!TextUtils.isEmpty(JConstants.SDK_NAME)) {
                flavor = 2;
            }
            // useDefault is 1 for the default configuration and 0 otherwise, but a versionCode
            // that differs from JConstants.SDK_VERSION_INT forces 2; for example, a version
            // mismatch under the default configuration still reports 2.
            int useDefault = SdkConfig.isDefaultConfig() ? 1 : 0;
            if (SdkConfig.versionCode != JConstants.SDK_VERSION_INT) {
                useDefault = 2;
            }
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + flavor + StringDecoder.decode("") + useDefault);
            JCoreManager.onEvent(ctx, StringDecoder.decode(""), 72, true,
                    null, null, StringDecoder.decode(""), flavor, useDefault, SdkConfig.versionCode);
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }

        // prepare runs before start, and both run even if the reporting block failed.
        ServiceStarter.prepare(ctx);
        ServiceStarter.start(ctx);
    }

    public static void handleAction(Context ctx, String action, Bundle data) {
        init(ctx);
        if (TextUtils.isEmpty(action)) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + action);

        // Without a bundle the callback action stays empty; with a bundle that lacks the key,
        // getString returns null.
        String callBackAction = "";
        if (data != null) {
            callBackAction = data.getString(StringDecoder.decode(""));
        }

        // Branches are checked in order and the first match wins, so an action passing the prefix
        // test goes to CoreServiceManager even if it also equals a later constant; an action
        // matching none is ignored without logging.
        if (action.equals(StringDecoder.decode(""))) {
            try {
                String report = null;
                if (data != null) {
                    report = data.getString(StringDecoder.decode(""));
                }
                // Any exception from reporting is logged as a warning and not rethrown.
                EventReporter.reportData(ctx, report);
            } catch (Throwable e) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            }
        } else if (action.startsWith(StringDecoder.decode(""))) {
            CoreServiceManager.getInstance().handleAction(ctx, action, data);
        } else if (action.equals(StringDecoder.decode(""))) {
            NetworkManager.getInstance().handleAction(ctx, true);
        } else if (action.equals(StringDecoder.decode(""))) {
            CommandDispatcher.getInstance().dispatch(ctx, callBackAction, data);
        } else if (action.equals(StringDecoder.decode(""))) {
            EventReporter.applyConfig(ctx, data);
        }
    }
}
