package cn.jiguang.report;

import static app.core.StringDecoder.decode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import cn.jiguang.o.BaseReporter;
import cn.jiguang.o.CommonUtils;
import cn.jiguang.config.SdkConfig;
import cn.jiguang.verifysdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class BatteryInfoReporter extends BaseReporter {

    @SuppressLint("StaticFieldLeak")
    public static volatile BatteryInfoReporter instance;
    public Context context;
    public JSONObject batteryInfo;

    public static BatteryInfoReporter getInstance() {
        if (instance == null) {
            synchronized (BatteryInfoReporter.class) {
                if (instance == null) {
                    instance = new BatteryInfoReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public String getName(Context context) {
        this.context = context;
        return decode("");
    }

    @Override
    public void prepare(Context context, String appKey) {
        try {
            String requiredPermission = context.getPackageName() + SdkConfig.permissionSuffix;
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(
                            decode("")),
                    requiredPermission, null);
            if (batteryStatus == null) {
                return;
            }
            int level = batteryStatus.getIntExtra(decode(""), -1);
            int scale = batteryStatus.getIntExtra(decode(""), -1);
            int status = batteryStatus.getIntExtra(decode(""), -1);
            if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                status = 0;
            } else if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                status = 2;
            } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING
                    || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                status = 1;
            } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
                status = 3;
            }
            int capacity = batteryStatus.getIntExtra(decode(""), -1);
            int temperature = batteryStatus.getIntExtra(decode(""), -1);
            if (batteryInfo == null) {
                batteryInfo = new JSONObject();
            }
            batteryInfo.put(decode(""), level);
            batteryInfo.put(decode(""), scale);
            batteryInfo.put(decode(""), status);
            batteryInfo.put(decode(""), capacity);
            batteryInfo.put(decode(""), temperature);
            Logger.info(decode(""), decode("") + batteryInfo);
        } catch (JSONException e) {
            Logger.error(decode(""), decode("") + e.getMessage());
        }
    }

    @Override
    public void flush(Context context, String appKey) {
        if (batteryInfo == null) {
            Logger.error(decode(""), decode(""));
            return;
        }
        CommonUtils.saveJsonFile(context, batteryInfo, decode(""));
        CommonUtils.clearCache(context, batteryInfo);
        super.flush(context, appKey);
        batteryInfo = null;
    }
}
