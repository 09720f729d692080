/*
 * canNotify asks whether the user allows this app's notifications, and send builds and posts one
 * notification per message. On Android 8 and later, send makes sure the channel exists first,
 * because notifications there need a channel.
 */
package cn.jpush.android.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import cn.jpush.android.message.PushMessage;

/** Shows a push message as a system notification on JPush's channel. */
public class ChannelManager {

    private static final String CHANNEL = "jpush_default";

    public static boolean canNotify(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }

    public static void send(Context context, PushMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists does not reset its settings, so calling this
            // for every message does not change the user's choices.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(message.title).setContentText(message.messageText)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setAutoCancel(true);
        // The id is the hash of the message id text, so a repeat of the same message replaces its
        // earlier notification. A null id hashes as the text "null".
        manager.notify(String.valueOf(message.messageId).hashCode(), builder.build());
    }
}
