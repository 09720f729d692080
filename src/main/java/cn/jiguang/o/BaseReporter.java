/*
 * Template for a reporter: subclasses supply getName and prepare, and may override the checks,
 * getReport and onReportJson.
 */
package cn.jiguang.o;

import android.content.Context;

import org.json.JSONObject;

/**
 * A JCore reporter: {@link #execute} runs checkSupported → shouldReport → prepare → flush;
 * the base flush uploads the report the reporter saved with {@link CommonUtils#saveJsonFile}
 * (or its {@link #getReport}) through the core's request path.
 */
public abstract class BaseReporter {

    public abstract String getName(Context context);

    public abstract void prepare(Context context, String appKey);

    public boolean checkSupported(Context context, String appKey) {
        return true;
    }

    public boolean shouldReport(Context context, String appKey) {
        return true;
    }

    public boolean isSilent() {
        return false;
    }

    public Object getReport(Context context) {
        return null;
    }

    public void onReportJson(String filename, JSONObject jsonObject) {
    }

    /**
     * A JSONObject from getReport wins over the saved file; with neither, nothing is uploaded and
     * no file is touched.
     */
    public void flush(Context context, String appKey) {
        String name = getName(context);
        Object report = getReport(context);
        final JSONObject json = report instanceof JSONObject ? (JSONObject) report
                : CommonUtils.readJsonFile(context, name);
        if (json == null) {
            return;
        }
        // Hook that sees the final JSON before upload, under the reporter's name.
        onReportJson(name, json);
        // The upload is handed off with no callback, and the file is deleted straight after
        // without waiting for the server's answer.
        CommonUtils.uploadJson(context, json, null);
        CommonUtils.deleteJsonFile(context, name);
    }

    public void execute(Context context, String appKey) {
        // Any Throwable from a step is swallowed, so a failing reporter never reaches the caller
        // and the later steps are skipped.
        try {
            if (!checkSupported(context, appKey) || !shouldReport(context, appKey)) {
                return;
            }
            prepare(context, appKey);
            flush(context, appKey);
        } catch (Throwable ignored) {
        }
    }
}
