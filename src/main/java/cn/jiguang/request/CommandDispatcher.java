/*
 * Process-wide singleton holding the session id and sending broadcasts limited to the app's own
 * package.
 */
package cn.jiguang.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Holds the push session id of the core's connection (0 until the server gives one) and hands a
 * command's data back to the app as a broadcast of its callback action.
 */
public class CommandDispatcher {

    private static final CommandDispatcher INSTANCE = new CommandDispatcher();
    /**
     * Volatile, so a value set on one thread is seen by getSessionId on other threads.
     */
    private volatile long sessionId;

    public static CommandDispatcher getInstance() {
        return INSTANCE;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void dispatch(Context context, String action, Bundle data) {
        // Nothing is sent without a context or a non-empty action.
        if (context == null || TextUtils.isEmpty(action)) {
            return;
        }
        Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtras(data);
        }
        // Limits delivery to receivers inside the app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
