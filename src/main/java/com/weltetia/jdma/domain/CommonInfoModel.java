/*
 * Gathers device, OS, screen and app metadata once per process into a lazily created singleton and
 * turns it into JSON for reporting. The constructor reads hardware identifiers through DeviceUtil
 * and Build, and restores site, app version, build, platform and channel values from a private
 * SharedPreferences file named by the decoded constants below. dataToJson then emits one of two
 * field sets: a full device profile when operat is 1, or a shorter signed set carrying a timestamp
 * and an MD5 of that timestamp plus the key constant. Fields that other threads may reassign after
 * construction are declared volatile.
 */
package com.weltetia.jdma.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.weltetia.jdma.entrance.DeviceUtil;
import com.weltetia.jdma.entrance.MaCommonUtil;
import com.weltetia.jdma.entrance.Md5Encrypt;
import com.weltetia.jdma.entrance.NetUtils;
import com.weltetia.jdma.secure.DesUtil;

import app.core.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共信息
 */
public class CommonInfoModel {

    //客户端类型
    public String clientType = "";
    //客户端版本
    public String version = StringDecoder.decode("");
    //uuid
    public volatile String uuid = "";
    //siteId
    public volatile String siteId = "";
    //sdk版本
    public String sdkVersion = "";
    //操作系统平台
    public volatile String osPlant = "";
    //操作系统版本
    public String osVersion = "";
    //屏幕参数
    public String screen = "";
    //deviceName：设备名称
    public String deviceName = "";
    //应用版本名称appversion
    public volatile String appVesion = "";
    //应用的版本号appversionCode
    public volatile String appVersionCode = "";
    //编译版本号buildCode
    public volatile String buildCode = "";
    //渠道信息
    public volatile String channelInfo = "";
    //机型
    public String machineType = "";
    // IMSI
    public String imsi = "";
    // mac地址
    public String mac = "";

    public String imei = "";

    public String androidId = "";

    public static final String G_ANDROID = StringDecoder.decode("");

    public static final String JDMA_SDK_VERSION = StringDecoder.decode("");
    // 密钥
    public static final String key = StringDecoder.decode("");
    public static final String DES_KEY = StringDecoder.decode("");
    public static final String SAVE_MA_INIT_COMMONINFO = StringDecoder.decode("");
    public static final String COMMON_MA_INIT_SITEID = StringDecoder.decode("");
    public static final String COMMON_MA_INIT_OSPLANT = StringDecoder.decode("");
    public static final String COMMON_MA_INIT_APPVERSION = StringDecoder.decode("");
    public static final String COMMON_MA_INIT_APPVERSIONC = StringDecoder.decode("");
    public static final String COMMON_MA_INIT_APPBUILD = StringDecoder.decode("");
    public static final String COMMON_MA_INIT_CHANNELINFO = StringDecoder.decode("");
    public static final String SAVE_MA_INIT_ACCESSBLOCKTIME = StringDecoder.decode("");
    public static final String COMMON_MA_INIT_ACCESSBLOCKTIME = StringDecoder.decode("");

    /**
     * Double-checked locking in getInstance needs this field to be volatile, so that another
     * thread never sees a reference to a partly built model.
     */
    public static volatile CommonInfoModel instance = null;

    /**
     * Only the context from the first call is used to build the model; later calls return the
     * cached instance and ignore their argument.
     */
    public static CommonInfoModel getInstance(Context context) {
        if (instance == null) {
            synchronized (CommonInfoModel.class) {
                if (instance == null) {
                    instance = new CommonInfoModel(context);
                }
            }
        }
        return instance;
    }

    public CommonInfoModel(Context context) {

        clientType = StringDecoder.decode("");
        version = StringDecoder.decode("");
        uuid = DeviceUtil.getInstance(context).getUuid().toString();
        sdkVersion = StringDecoder.decode("");
        // The OS release string is capped at 12 characters, so a 15-character release keeps only
        // its first 12.
        osVersion = spilitSubString(android.os.Build.VERSION.RELEASE, 12);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The screen value is height first, then width, joined by a decoded separator.
        screen = displayMetrics.heightPixels + StringDecoder.decode("") + displayMetrics.widthPixels;
        deviceName = android.os.Build.MODEL;
        machineType = android.os.Build.BRAND;

        imsi = DeviceUtil.getInstance(context).getImsi();
        imei = DeviceUtil.getInstance(context).getImei();
        mac = DeviceUtil.getInstance(context).getMac();
        androidId = DeviceUtil.getInstance(context).getAndroidId();


        // These six values come from stored preferences rather than from the device, so each stays
        // an empty string until something writes it under the same file name and key.
        SharedPreferences commonInfoSp = context.getSharedPreferences(SAVE_MA_INIT_COMMONINFO, Context.MODE_PRIVATE);
        siteId = commonInfoSp.getString(COMMON_MA_INIT_SITEID, "");
        buildCode = commonInfoSp.getString(COMMON_MA_INIT_APPBUILD, "");
        appVesion = commonInfoSp.getString(COMMON_MA_INIT_APPVERSION, "");
        appVersionCode = commonInfoSp.getString(COMMON_MA_INIT_APPVERSIONC, "");
        osPlant = commonInfoSp.getString(COMMON_MA_INIT_OSPLANT, "");
        channelInfo = commonInfoSp.getString(COMMON_MA_INIT_CHANNELINFO, "");

    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * A null or empty pin returns an empty string without encrypting; any other pin is
     * DES-encrypted with DES_KEY.
     */
    public static String getEncryptLoginUserName(String userPin) {
        return TextUtils.isEmpty(userPin) ? "" : DesUtil.encrypt(userPin, DES_KEY);
    }

    /**
     * Returns at most length characters, and null or shorter strings come back unchanged; for
     * example, "abcdefghijklmnop" with length 12 gives "abcdefghijkl". A negative length makes
     * substring throw, and the exception is printed while the input is returned as given.
     */
    public static String spilitSubString(String str, int length) {
        try {
            if (str != null && str.length() > length) {
                str = str.substring(0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }


    /**
     * An operat of 1 selects the full profile, and any other value, including 0, selects the
     * signed set. A JSONException stops filling, but the partly filled object is still returned.
     */
    public JSONObject dataToJson(Context context, int operat) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The timestamp is read once, so in the signed branch the sent time and the signature
            // input are the same value.
            String time = MaCommonUtil.getCurrentMicrosecond();
            if (1 == operat) {
                jsonObject.put(StringDecoder.decode(""), clientType);
                jsonObject.put(StringDecoder.decode(""), version);
                jsonObject.put(StringDecoder.decode(""), uuid);
                jsonObject.put(StringDecoder.decode(""), siteId);
                jsonObject.put(StringDecoder.decode(""), sdkVersion);
                // This entry writes a decoded constant rather than the stored osPlant, so the full
                // profile never carries the platform read from preferences.
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), osVersion);
                jsonObject.put(StringDecoder.decode(""), screen);
                jsonObject.put(StringDecoder.decode(""), deviceName);
                jsonObject.put(StringDecoder.decode(""), machineType);
                jsonObject.put(StringDecoder.decode(""), imsi);
                jsonObject.put(StringDecoder.decode(""), imei);
                jsonObject.put(StringDecoder.decode(""), mac);
                jsonObject.put(StringDecoder.decode(""), androidId);
                jsonObject.put(StringDecoder.decode(""), appVesion);
                jsonObject.put(StringDecoder.decode(""), appVersionCode);
                jsonObject.put(StringDecoder.decode(""), buildCode);
                jsonObject.put(StringDecoder.decode(""), channelInfo);
                // The network type is queried live on every call rather than cached in a field.
                jsonObject.put(StringDecoder.decode(""), NetUtils.getNetworkType(context));
            } else {
                // The signature is the MD5 of the timestamp string followed by the key, so a
                // receiver holding the key can recompute it from the time field sent alongside.
                String signValue = Md5Encrypt.md5(time + key);
                jsonObject.put(StringDecoder.decode(""), uuid);
                jsonObject.put(StringDecoder.decode(""), deviceName);
                jsonObject.put(StringDecoder.decode(""), androidId);
                jsonObject.put(StringDecoder.decode(""), imsi);
                jsonObject.put(StringDecoder.decode(""), imei);
                jsonObject.put(StringDecoder.decode(""), mac);
                jsonObject.put(StringDecoder.decode(""), osPlant);
                jsonObject.put(StringDecoder.decode(""), osVersion);
                jsonObject.put(StringDecoder.decode(""), clientType);
                jsonObject.put(StringDecoder.decode(""), appVesion);
                jsonObject.put(StringDecoder.decode(""), NetUtils.getNetworkType(context));
                jsonObject.put(StringDecoder.decode(""), time);
                jsonObject.put(StringDecoder.decode(""), sdkVersion);
                jsonObject.put(StringDecoder.decode(""), signValue);
                jsonObject.put(StringDecoder.decode(""), buildCode);
                jsonObject.put(StringDecoder.decode(""), siteId);
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return jsonObject;
    }

}
