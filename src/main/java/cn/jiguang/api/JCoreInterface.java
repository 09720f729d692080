/*
 * Static bridge to the core. The app key is read only once JCoreManager holds a context, and
 * getUid is fixed at 0. fillBaseReport stamps reports, and report uploads them through
 * CommonUtils.
 */
package cn.jiguang.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jiguang.o.CommonUtils;

/**
 * JCore's public calls used by the verify SDK: the app key (manifest meta-data JPUSH_APPKEY), the
 * push uid (0 until the push server gives one), and report upload through the core's request path.
 */
public class JCoreInterface {

    public static String getAppKey() {
        Context context = JCoreManager.getAppContext();
        // Before JCoreManager.init has stored a context, the key is an empty string.
        return context == null ? "" : CommonUtils.getAppKey(context);
    }

    public static long getUid() {
        return 0L;
    }

    /** Adds the report's type and time to {@code report} and returns it. */
    public static JSONObject fillBaseReport(JSONObject report, String type) {
        // A null report gets a new object, so the result is never null.
        if (report == null) {
            report = new JSONObject();
        }
        try {
            report.put("type", type);
            // Whole seconds; for example, a clock reading of 12345 ms is stored as 12.
            report.put("itime", System.currentTimeMillis() / 1000);
        } catch (JSONException ignored) {
        }
        return report;
    }

    public static void report(Context context, JSONObject report, boolean reliable) {
        CommonUtils.uploadJson(context, report, null);
    }
}
