package cn.jiguang.verifysdk.report;

import android.content.Context;
import android.os.SystemClock;

import cn.jiguang.verifysdk.cache2.ConfigManager;
import cn.jiguang.verifysdk.cache2.VerifyConfig;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;

/**
 * 耗时上报
 *
 */
public class TimedReport extends BaseReport {
    public long startTime;
    public int duration;
    public int status;

    public TimedReport(long timestamp) {
        super(timestamp);
    }

    public void start() {
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (this.startTime > 0) {
            this.duration = (int) Math.abs(SystemClock.elapsedRealtime() - this.startTime);
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isAllowed(Context context) {
        if (ConfigManager.getInstance().hasConfig()) {
            VerifyConfig.LimitConfig limitConfig = ConfigManager.getInstance().getConfig().limits;
            if (limitConfig != null) {
                return limitConfig.timeLimit == 1;
            }
        }
        return true;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), status);
            json.put(StringDecoder.decode(""), duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
