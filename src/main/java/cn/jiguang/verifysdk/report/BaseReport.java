package cn.jiguang.verifysdk.report;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;

public abstract class BaseReport {
    public long timestamp;

    public BaseReport(long timestamp) {
        this.timestamp = timestamp;
    }

    public void reportIfAllowed(Context context) {
        if (isAllowed(context)) {
            doReport(context);
        } else {
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + getTag());
        }
    }

    public void doReport(Context context) {
        try {
            JSONObject objectWithAppkey = JCoreInterface.fillBaseReport(buildReport(), getTag());
            JCoreInterface.report(context, objectWithAppkey, true);
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + objectWithAppkey.toString() + StringDecoder.decode("") + hashCode());
        } catch (Throwable th) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + th);
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public abstract String getTag();

    public abstract boolean isAllowed(Context context);

    public abstract JSONObject toJson();

    public JSONObject buildReport() {
        JSONObject json = toJson();
        if (json != null) {
            try {
                json.put(StringDecoder.decode(""), this.timestamp);
            } catch (JSONException e) {
            }
        }
        return json;
    }
}
