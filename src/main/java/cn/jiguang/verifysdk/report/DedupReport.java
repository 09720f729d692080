package cn.jiguang.verifysdk.report;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.cache2.StateChecker;
import cn.jiguang.verifysdk.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;

/**
 * 去重上报
 *
 */
public class DedupReport extends BaseReport {
    public int simSlot;
    public int subId;

    public DedupReport(long timestamp, int simSlot, int subId) {
        super(timestamp);
        this.simSlot = simSlot;
        this.subId = subId;
    }

    private String buildKey() {
        return simSlot + StringDecoder.decode("") + subId;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isAllowed(Context context) {
        String cached = StateChecker.getInstance().getReportedKey(context);
        if (!TextUtils.isEmpty(cached) || this.simSlot != 0 || this.subId != 0) {
            if (!buildKey().equals(cached)) {
                return true;
            }
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
        return false;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray value = new JSONArray();
            value.put(this.simSlot);
            value.put(this.subId);
            JSONObject valueObj = new JSONObject();
            valueObj.put(StringDecoder.decode(""), value);

            json.put(StringDecoder.decode(""), valueObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void doReport(Context context) {
        super.doReport(context);
        StateChecker.getInstance().saveReportedKey(context, buildKey());
    }

    @Override
    public JSONObject buildReport() {
        return toJson();
    }
}
