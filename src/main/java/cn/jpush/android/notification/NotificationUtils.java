/*
 * cancelAll removes every notification this app has posted, not just one message's. If the
 * notification service is missing, this does nothing.
 */
package cn.jpush.android.notification;

import android.app.NotificationManager;
import android.content.Context;

/** Clears JPush's notifications once the same message shows in the app. */
public class NotificationUtils {

    public static void dismissNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
