/*
 * Thin static pass-throughs to JCore. None of them keeps state or checks its arguments, so null
 * input and failures behave however JCoreManager and CommonUtils handle them.
 */
package cn.jpush.android.helper;

import android.content.Context;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.o.CommonUtils;

/** JPush's calls into JCore: the app key, a packet to the push server, and JCore's work thread. */
public class JCoreHelper {

    public static String getAppKey(Context context) {
        return CommonUtils.getAppKey(context);
    }

    public static void sendData(Context context, String action, int command, int version, long rid, byte[] data) {
        JCoreManager.onEvent(context, action, command, version, rid, data);
    }

    public static void majorExecutor(Context context, String name, Runnable task) {
        // The task is handed over as the event's last argument, with nulls in the two slots before
        // it.
        JCoreManager.onEvent(context, name, 75, null, null, task);
    }
}
