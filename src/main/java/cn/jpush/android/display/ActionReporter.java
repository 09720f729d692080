/*
 * Turns in-app display events into StatisticsHelper.report calls, each overload passing a message
 * id with its own fixed code.
 */
package cn.jpush.android.display;

import android.content.Context;

import cn.jpush.android.entry.DeviceInfoProvider;
import cn.jpush.android.helper.StatisticsHelper;
import cn.jpush.android.message.PushMessage;

/** Reports what the user or the display did with an in-app message (shown, clicked, dropped). */
public class ActionReporter {

    public static void report(Context context, String action, String messageId) {
        // The action string goes through with code 0 and the given message id.
        StatisticsHelper.report(messageId, 0, action, context);
    }

    public static void report(Context context, DeviceInfoProvider entry) {
        // Uses the entry's message id with code 1000; a null entry throws NullPointerException.
        StatisticsHelper.report(entry.getId(), 1000, context);
    }

    public static void report(Context context, PushMessage message) {
        // Uses message.messageId with code 1018.
        StatisticsHelper.report(message.messageId, 1018, context);
    }
}
