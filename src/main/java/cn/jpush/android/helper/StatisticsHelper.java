/*
 * Every overload builds a small JSON object with the message id and result code. send then wraps
 * it as a "msg_status" report and hands it to JCore. A failure while filling the object is
 * swallowed, so whatever fields were already put still go out.
 */
package cn.jpush.android.helper;

import android.content.Context;

import org.json.JSONObject;

import cn.jiguang.api.JCoreInterface;

/** Reports (the statistics of) a message's status code (received, shown, dropped ...) to the push server through JCore. */
public class StatisticsHelper {

    public static void report(String messageId, int code, Context context) {
        // Passing null data means the data field is left out, because of the null check below.
        report(messageId, code, null, context);
    }

    public static void report(String messageId, String secondaryId, byte source, int code, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg_id", messageId);
            json.put("result", code);
            json.put("sdk_type", source);
        } catch (Throwable ignored) {
        }
        send(context, json);
    }

    public static void report(String messageId, int code, String data, Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg_id", messageId);
            json.put("result", code);
            if (data != null) {
                json.put("data", data);
            }
        } catch (Throwable ignored) {
        }
        send(context, json);
    }

    private static void send(Context context, JSONObject json) {
        // A null context drops the report without any sign.
        if (context != null) {
            JCoreInterface.report(context, JCoreInterface.fillBaseReport(json, "msg_status"), false);
        }
    }
}
