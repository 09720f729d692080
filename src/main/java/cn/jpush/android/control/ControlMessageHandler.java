/*
 * Forwards the body, source and message id unchanged to JCoreManager.onEvent with the fixed type;
 * nothing is parsed or checked here.
 */
package cn.jpush.android.control;

import android.content.Context;

import cn.jiguang.api.JCoreManager;

/** A control message from the push server (type 20): handed to JCore as an event. */
public class ControlMessageHandler {

    public static void handle(Context context, String body, int source, long messageId) {
        JCoreManager.onEvent(context, body, 20, source, messageId);
    }
}
