package cn.jiguang.report;

import static app.core.StringDecoder.decode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.o.BaseReporter;
import cn.jiguang.o.CommonUtils;
import cn.jiguang.o.PrefHelper;
import cn.jiguang.identity.IdentifierHelper;
import cn.jiguang.verifysdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSyncer extends BaseReporter {

    @SuppressLint("StaticFieldLeak")
    public static volatile ConfigSyncer instance;
    public Context context;
    public JSONObject configJson;

    public static ConfigSyncer getInstance() {
        if (instance == null) {
            synchronized (ConfigSyncer.class) {
                if (instance == null) {
                    instance = new ConfigSyncer();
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
            JSONObject idJson = IdentifierHelper.collectIdentifiers(context);
            if (idJson == null) {
                Logger.error(decode(""), decode(""));
                return;
            }
            if (!isConfigChanged(idJson)) {
                Logger.info(decode(""), decode(""));
                return;
            }
            String idJsonString = idJson.toString();
            String encodeIdJson = "";
            try {
                encodeIdJson = CommonUtils.encodeString(idJsonString);
            } catch (Exception e) {
                Logger.error(decode(""), decode("") + e.getMessage());
            }
            if (!TextUtils.isEmpty(encodeIdJson)) {
                if (configJson == null) {
                    configJson = new JSONObject();
                }
                configJson.put(decode(""), encodeIdJson);
                Logger.info(decode(""), decode("") + configJson + decode("") + idJson.toString());
            }
        } catch (JSONException e) {
            Logger.error(decode(""), decode("") + e.getMessage());
        }
    }

    @Override
    public void flush(Context context, String appKey) {
        if (configJson == null) {
            Logger.error(decode(""), decode(""));
            return;
        }
        CommonUtils.saveJsonFile(context, configJson, decode(""));
        CommonUtils.clearCache(context, configJson);
        super.flush(context, appKey);
        saveConfig();
        Logger.info(decode(""), appKey + decode("") + configJson);
        configJson = null;
    }

    private boolean isConfigChanged(JSONObject currentConfig) {
        String savedId = PrefHelper.getSavedId(context);
        if (!TextUtils.isEmpty(savedId)) {
            try {
                return !savedId.equals(CommonUtils.hashString(currentConfig.toString()));
            } catch (Exception e) {
                Logger.error(decode(""), decode("") + e.getMessage());
            }
        } else {
            Logger.info(decode(""), decode(""));
        }
        return true;
    }

    private void saveConfig() {
        try {
            Object idJsonObj = configJson.get(decode(""));
            if (idJsonObj != null) {
                String idJsonString = idJsonObj.toString();
                idJsonString = CommonUtils.decodeString(idJsonString);
                String id = CommonUtils.hashString(idJsonString);
                PrefHelper.saveStringV(context, id);
                Logger.info(decode(""), decode("") + id);
            }
        } catch (Exception e) {
            Logger.error(decode(""), decode("") + e.getMessage());
        }
    }
}
