package com.bytedance.sdk.openadsdk.core.model;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;

public class TrackingParams {

    public String eventName;

    public String url;

    public String type;

    public JSONArray urls;

    public String host;

    public String path;

    public HashMap<String, String> extras = new HashMap<>();

    public void putExtra(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        this.extras.put(key, value);
    }

    public String getEventName() {
        return eventName;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public JSONArray getUrls() {
        return urls;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setUrls(JSONArray urls) {
        this.urls = urls;
    }

}
