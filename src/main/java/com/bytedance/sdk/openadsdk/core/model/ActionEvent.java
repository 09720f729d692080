package com.bytedance.sdk.openadsdk.core.model;

import android.text.TextUtils;

import java.util.Map;

import app.core.StringDecoder;

import org.json.JSONObject;

public class ActionEvent {

    public String actionName;

    public String actionValue;

    public Map<String, String> params;

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        if (TextUtils.isEmpty(actionName) || TextUtils.isEmpty(actionValue)) {
            return object;
        }
        try {
            object.put(StringDecoder.decode(""), actionName);
            object.put(StringDecoder.decode(""), actionValue);
            JSONObject params = new JSONObject();
            if (this.params != null && this.params.size() > 0) {
                for (Map.Entry<String, String> entry : this.params.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            object.put(StringDecoder.decode(""), params);
        } catch (Exception e) {
        }
        return object;
    }

}
