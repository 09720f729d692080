/*
 * Passes the captured context and message to the InAppManager singleton on the thread that calls
 * run, so whoever schedules the task picks the thread; nothing here checks for null.
 */
package cn.jpush.android.display;

import android.content.Context;

import cn.jpush.android.inapp.InAppManager;
import cn.jpush.android.message.PushMessage;

/** Hands an in-app message to {@link InAppManager} off the caller's thread. */
public class ShowTask implements Runnable {

    private final Context context;
    private final PushMessage message;

    public ShowTask(Context context, PushMessage message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        InAppManager.getInstance().onMessageReceived(context, message);
    }
}
