/*
 * markSeen stores a flag per message id in the "jpush" preferences, and isBlocked reads it back.
 * Null or empty ids are never stored and never blocked. apply writes to disk later, but the value
 * is visible in memory at once.
 */
package cn.jpush.android.notify;

import android.content.Context;
import android.text.TextUtils;

/**
 * The notification side's record of shown messages: a message already shown as a notification is
 * blocked (kept in the "jpush" preferences).
 */
public class MessageFilter {

    public static void markSeen(Context context, String messageId) {
        if (!TextUtils.isEmpty(messageId)) {
            context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("shown_" + messageId, true).apply();
        }
    }

    public static boolean isBlocked(Context context, String messageId, String secondaryId) {
        return !TextUtils.isEmpty(messageId)
                && context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("shown_" + messageId, false);
    }
}
