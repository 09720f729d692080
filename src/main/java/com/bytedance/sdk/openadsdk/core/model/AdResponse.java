package com.bytedance.sdk.openadsdk.core.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdResponse {

    public int code;
    public String message;
    public String logId;
    public String requestId;
    public long timestamp;
    public List<Ad> ads = new ArrayList<>();

    public String getRequestId() {
        return requestId;
    }

    public int getCode() {
        return code;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public String getLogId() {
        return logId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void addAd(Ad ad) {
        this.ads.add(ad);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static Map<String, Ad> mapAdsById(AdResponse response) {
        if (response == null) {
            return null;
        }
        Map<String, Ad> adMap = new HashMap<>();
        for (Ad ad : response.getAds()) {
            if (!TextUtils.isEmpty(ad.getId())) {
                adMap.put(ad.getId(), ad);
            }
        }
        return adMap.size() == 0 ? null : adMap;
    }

}
