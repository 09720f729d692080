package com.bytedance.sdk.openadsdk.core.model;

import com.bytedance.sdk.openadsdk.preload.geckox.log.Logger;

import app.core.StringDecoder;

import org.json.JSONObject;

public class DeviceInfo {
    public String deviceId;
    public String appName;
    public String appVersion;
    public String packageName;
    public int osType;
    public int networkType;
    public int screenOrientation;

   public String getDeviceId() {
       return deviceId;
   }

   public String getAppName() {
       return appName;
   }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getOsType() {
        return osType;
    }

    public int getNetworkType() {
        return networkType;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), getAppVersion());
            object.put(StringDecoder.decode(""), getScreenOrientation());
            object.put(StringDecoder.decode(""), getNetworkType());
            object.put(StringDecoder.decode(""), getAppName());
            object.put(StringDecoder.decode(""), getPackageName());
            object.put(StringDecoder.decode(""), getOsType());
        } catch ( Exception e){
            Logger.log(e.toString());
        }
        return object;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

}
