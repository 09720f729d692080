/*
 * Reports result code 0 for the message, with the action string sent as the report's data field.
 */
package cn.jpush.android.sender;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.helper.StatisticsHelper;
import cn.jpush.android.message.PushMessage;

/** Tells the push server what became of a message the server asked to hear back about. */
public class MessageSender {

    public static void sendMessage(Context context, String action, PushMessage message, Intent intent) {
        StatisticsHelper.report(message.messageId, 0, action, context);
    }
}
