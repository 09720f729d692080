/*
 * Collects one request's outcome and sends it as a statistics report through JCoreInterface.
 * AuthContext creates the holder and calls start at construction, and setStage calls end. The
 * engine sets code, message and operator before calling report. The report states the cost as end
 * minus begin, plus one entry for each operator answer collected in results.
 */
package cn.jiguang.verifysdk.cache2;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The record of one verify request for the statistics report: its code, message, the operator
 * answers collected, and when it started and ended.
 */
public class ResultHolder {

    public Context reportContext;
    public int reportType;
    public long startTime;
    public long timeout;
    public long begin;
    public long end;
    public int code;
    public String message;
    public String operator;
    public String operatorData;
    public List<AuthResult> results = new ArrayList<>();

    public ResultHolder(Context reportContext, int reportType, long startTime, long timeout) {
        this.reportContext = reportContext;
        this.reportType = reportType;
        this.startTime = startTime;
        this.timeout = timeout;
    }

    public void start() {
        begin = System.currentTimeMillis();
    }

    public void end() {
        end = System.currentTimeMillis();
    }

    /** A request may be tried again while its time has not run out. */
    public boolean canRetry() {
        // Measures from begin, not startTime: with a timeout of 5000, a check 4000 ms after start
        // returns true and one at 5000 ms returns false, and a timeout of 0 never allows a retry.
        return System.currentTimeMillis() - begin < timeout;
    }

    public void report(Context context) {
        try {
            JSONObject report = new JSONObject();
            report.put("type", reportType);
            report.put("code", code);
            report.put("message", message);
            report.put("operator", operator);
            report.put("start", startTime);
            // If end is still unset the cost runs to now; for example, begin 1000 and end 1800
            // give a cost of 800.
            report.put("cost", (end > 0 ? end : System.currentTimeMillis()) - begin);
            JSONArray answers = new JSONArray();
            for (AuthResult result : results) {
                // Null entries in results are skipped instead of failing the whole report.
                if (result != null) {
                    answers.put(new JSONObject().put("operator", result.operator).put("code", result.code)
                            .put("message", result.message));
                }
            }
            report.put("answers", answers);
            JCoreInterface.report(context, report, false);
        } catch (Throwable e) {
            Logger.warnMessage("ResultHolder", "report failed: " + e);
        }
    }
}
