/*
 * Plain static fields that any code may read or overwrite. getPushMessageReceiver turns the stored
 * class name into a receiver object by reflection.
 */
package cn.jpush.android.local;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * JPush's process-wide settings: the application context (set by init) and the app's message
 * receiver class, if the app registered one (else custom messages go out as a broadcast).
 */
public class JPushConstants {

    public static Context mApplicationContext;
    public static String messageReceiverClass;

    public static String getMessageReceiverClass(Context context) {
        // The context argument is not used, and the stored name is returned as it is.
        return messageReceiverClass;
    }

    public static JPushMessageReceiver getPushMessageReceiver(Context context) {
        if (TextUtils.isEmpty(messageReceiverClass)) {
            return null;
        }
        try {
            // Creates a new instance on every call through the public no-argument constructor. A
            // missing class, a failing constructor or a class of another type all yield null.
            Object receiver = Class.forName(messageReceiverClass).newInstance();
            return receiver instanceof JPushMessageReceiver ? (JPushMessageReceiver) receiver : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
