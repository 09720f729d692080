package com.umeng.message.common;

import android.content.Context;
import android.os.Build;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.debug.UMLog;
import com.umeng.message.PushAgent;
import com.umeng.message.proguard.DeviceInfoProvider;
import com.umeng.message.proguard.Logger2;

import app.core.StringDecoder;

import org.json.JSONObject;

public class DeviceInfo {
    public static final String keyUmid = StringDecoder.decode("");
    public static final String platformName = StringDecoder.decode("");
    public static final String platformAlias = StringDecoder.decode("");
    public static final String logTag = DeviceInfo.class.getName();
    public final String keyAppKey;
    public final String keyChannel;
    public final String keyDeviceId;
    public final String keyDeviceIdMd5;
    public final String keyMac;
    public final String keyDin;
    public final String keyNotificationEnabled;
    public final String keyTimestamp;
    public final String keyAndroidId;
    public final String keySerialNumber;
    public final String keyModel;
    public final String keyPlatform;
    public final String keyOsVersion;
    public final String keyResolution;
    public final String keyCpu;
    public final String keyBrand;
    public final String keyProduct;
    public final String keyVersionName;
    public final String keyVersionCode;
    public final String keyPackageName;
    public final String keyProtocolName;
    public final String keyProtocolVersion;
    public final String keyTimeZone;
    public final String keyLocale;
    public final String keyCountry;
    public final String keyNetworkType;
    public final String keyNetworkSubtype;
    public final String keyCarrier;
    public final String keySdkInfo;
    public final String keySdkInfoExtra;
    public String androidId;
    public String appKey;
    public String brand;
    public String carrier;
    public String channel;
    public String country;
    public String cpu;
    public String deviceId;
    public String deviceIdMd5;
    public String model;
    public String mac;
    public String din;
    public String notificationEnabled;
    public String locale;
    public String networkSubtype;
    public String networkType;
    public String osVersion;
    public String packageName;
    public String platform;
    public String product;
    public String protocolName;
    public String protocolVersion;
    public String resolution;
    public String serialNumber;
    public String sdkInfo;
    public String sdkInfoExtra;
    public long timestamp;
    public int timeZone;
    public String umid;
    public String versionCode;
    public String versionName;

    public DeviceInfo() {
        this.keyAppKey = StringDecoder.decode("");
        this.keyChannel = StringDecoder.decode("");
        this.keyDeviceId = StringDecoder.decode("");
        this.keyDeviceIdMd5 = StringDecoder.decode("");
        this.keyMac = StringDecoder.decode("");
        this.keyDin = StringDecoder.decode("");
        this.keyNotificationEnabled = StringDecoder.decode("");
        this.keyTimestamp = StringDecoder.decode("");
        this.keyAndroidId = StringDecoder.decode("");
        this.keySerialNumber = StringDecoder.decode("");
        this.keyModel = StringDecoder.decode("");
        this.keyPlatform = StringDecoder.decode("");
        this.keyOsVersion = StringDecoder.decode("");
        this.keyResolution = StringDecoder.decode("");
        this.keyCpu = StringDecoder.decode("");
        this.keyBrand = StringDecoder.decode("");
        this.keyProduct = StringDecoder.decode("");
        this.keyVersionName = StringDecoder.decode("");
        this.keyVersionCode = StringDecoder.decode("");
        this.keyPackageName = StringDecoder.decode("");
        this.keyProtocolName = StringDecoder.decode("");
        this.keyProtocolVersion = StringDecoder.decode("");
        this.keyTimeZone = StringDecoder.decode("");
        this.keyLocale = StringDecoder.decode("");
        this.keyCountry = StringDecoder.decode("");
        this.keyNetworkType = StringDecoder.decode("");
        this.keyNetworkSubtype = StringDecoder.decode("");
        this.keyCarrier = StringDecoder.decode("");
        this.keySdkInfo = StringDecoder.decode("");
        this.keySdkInfoExtra = StringDecoder.decode("");
    }

    public DeviceInfo(String appKey, String channel) {
        this.keyAppKey = StringDecoder.decode("");
        this.keyChannel = StringDecoder.decode("");
        this.keyDeviceId = StringDecoder.decode("");
        this.keyDeviceIdMd5 = StringDecoder.decode("");
        this.keyMac = StringDecoder.decode("");
        this.keyDin = StringDecoder.decode("");
        this.keyNotificationEnabled = StringDecoder.decode("");
        this.keyTimestamp = StringDecoder.decode("");
        this.keyAndroidId = StringDecoder.decode("");
        this.keySerialNumber = StringDecoder.decode("");
        this.keyModel = StringDecoder.decode("");
        this.keyPlatform = StringDecoder.decode("");
        this.keyOsVersion = StringDecoder.decode("");
        this.keyResolution = StringDecoder.decode("");
        this.keyCpu = StringDecoder.decode("");
        this.keyBrand = StringDecoder.decode("");
        this.keyProduct = StringDecoder.decode("");
        this.keyVersionName = StringDecoder.decode("");
        this.keyVersionCode = StringDecoder.decode("");
        this.keyPackageName = StringDecoder.decode("");
        this.keyProtocolName = StringDecoder.decode("");
        this.keyProtocolVersion = StringDecoder.decode("");
        this.keyTimeZone = StringDecoder.decode("");
        this.keyLocale = StringDecoder.decode("");
        this.keyCountry = StringDecoder.decode("");
        this.keyNetworkType = StringDecoder.decode("");
        this.keyNetworkSubtype = StringDecoder.decode("");
        this.keyCarrier = StringDecoder.decode("");
        this.keySdkInfo = StringDecoder.decode("");
        this.keySdkInfoExtra = StringDecoder.decode("");
        this.appKey = appKey;
        this.channel = channel;
    }

    private void parseBase(JSONObject json) throws Exception {
        this.appKey = json.getString(this.keyAppKey);
        this.deviceId = json.getString(this.keyDeviceId);
        this.deviceIdMd5 = json.getString(this.keyDeviceIdMd5);
        if (json.has(this.keyMac)) {
            this.mac = json.getString(this.keyMac);
        }
        if (json.has(this.keyChannel)) {
            this.channel = json.getString(this.keyChannel);
        }
        if (json.has(this.keyTimestamp)) {
            this.timestamp = json.getLong(this.keyTimestamp);
        }
    }

    private void parseDevice(JSONObject json) throws Exception {
        this.model = json.has(this.keyModel) ? json.getString(this.keyModel) : null;
        this.platform = json.has(this.keyPlatform) ? json.getString(this.keyPlatform) : null;
        this.osVersion = json.has(this.keyOsVersion) ? json.getString(this.keyOsVersion) : null;
        this.resolution = json.has(this.keyResolution) ? json.getString(this.keyResolution) : null;
        this.cpu = json.has(this.keyCpu) ? json.getString(this.keyCpu) : null;
        this.brand = json.has(this.keyBrand) ? json.getString(this.keyBrand) : null;
        this.product = json.has(this.keyProduct) ? json.getString(this.keyProduct) : null;
        this.androidId = json.has(this.keyAndroidId) ? json.getString(this.keyAndroidId) : null;
        this.serialNumber = json.has(this.keySerialNumber) ? json.getString(this.keySerialNumber) : null;
    }

    private void parseApp(JSONObject json) throws Exception {
        this.versionName = json.has(this.keyVersionName) ? json.getString(this.keyVersionName) : null;
        this.versionCode = json.has(this.keyVersionCode) ? json.getString(this.keyVersionCode) : null;
        this.packageName = json.has(this.keyPackageName) ? json.getString(this.keyPackageName) : null;
    }

    private void parseProtocol(JSONObject json) throws Exception {
        this.protocolName = json.getString(this.keyProtocolName);
        this.protocolVersion = json.getString(this.keyProtocolVersion);
    }

    private void parseLocale(JSONObject json) throws Exception {
        this.timeZone = json.has(this.keyTimeZone) ? json.getInt(this.keyTimeZone) : 8;
        this.locale = json.has(this.keyLocale) ? json.getString(this.keyLocale) : null;
        this.country = json.has(this.keyCountry) ? json.getString(this.keyCountry) : null;
    }

    private void parseNetwork(JSONObject json) throws Exception {
        this.networkType = json.has(this.keyNetworkType) ? json.getString(this.keyNetworkType) : null;
        this.networkSubtype = json.has(this.keyNetworkSubtype) ? json.getString(this.keyNetworkSubtype) : null;
        this.carrier = json.has(this.keyCarrier) ? json.getString(this.keyCarrier) : null;
    }

    private void parseExtra(JSONObject json) throws Exception {
        this.sdkInfo = json.has(this.keySdkInfo) ? json.getString(this.keySdkInfo) : null;
        this.sdkInfoExtra = json.has(this.keySdkInfoExtra) ? json.getString(this.keySdkInfoExtra) : null;
    }

    private void writeBase(JSONObject json) throws Exception {
        json.put(this.keyAppKey, this.appKey);
        String appKey = this.appKey;
        // A 24-character app key supplies its first 16 characters to the encryption
        if (appKey == null || 24 != appKey.length()) {
            this.deviceId = DeviceInfoProvider.encrypt(new String[]{this.deviceId, StringDecoder.decode("")});
            this.din = DeviceInfoProvider.encrypt(new String[]{this.din, StringDecoder.decode("")});
        } else {
            this.deviceId = DeviceInfoProvider.encryptWithKey(this.deviceId, StringDecoder.decode(""), this.appKey.substring(0, 16));
            this.din = DeviceInfoProvider.encryptWithKey(this.din, StringDecoder.decode(""), this.appKey.substring(0, 16));
        }
        json.put(this.keyDeviceId, this.deviceId);
        json.put(this.keyDeviceIdMd5, this.deviceIdMd5);
        String channel = this.channel;
        if (channel != null) {
            json.put(this.keyChannel, channel);
        }
        String mac = this.mac;
        if (mac != null) {
            json.put(this.keyMac, mac);
        }
        long timestamp = this.timestamp;
        if (timestamp > 0) {
            json.put(this.keyTimestamp, timestamp);
        }
        String androidId = this.androidId;
        if (androidId != null) {
            json.put(this.keyAndroidId, androidId);
        }
        String serialNumber = this.serialNumber;
        if (serialNumber != null) {
            json.put(this.keySerialNumber, serialNumber);
        }
        json.put(keyUmid, this.umid);
        json.put(this.keyDin, this.din);
        json.put(this.keyNotificationEnabled, this.notificationEnabled);
    }

    private void writeBaseLite(JSONObject json) throws Exception {
        json.put(this.keyAppKey, this.appKey);
        String appKey = this.appKey;
        if (appKey == null || 24 != appKey.length()) {
            this.din = DeviceInfoProvider.encrypt(new String[]{this.din, StringDecoder.decode("")});
        } else {
            this.din = DeviceInfoProvider.encryptWithKey(this.din, StringDecoder.decode(""), this.appKey.substring(0, 16));
        }
        String channel = this.channel;
        if (channel != null) {
            json.put(this.keyChannel, channel);
        }
        json.put(keyUmid, this.umid);
        json.put(this.keyDin, this.din);
        json.put(this.keyNotificationEnabled, this.notificationEnabled);
    }

    private void writeDevice(JSONObject json) throws Exception {
        String model = this.model;
        if (model != null) {
            json.put(this.keyModel, model);
        }
        String platform = this.platform;
        if (platform != null) {
            json.put(this.keyPlatform, platform);
        }
        String osVersion = this.osVersion;
        if (osVersion != null) {
            json.put(this.keyOsVersion, osVersion);
        }
        String resolution = this.resolution;
        if (resolution != null) {
            json.put(this.keyResolution, resolution);
        }
        String cpu = this.cpu;
        if (cpu != null) {
            json.put(this.keyCpu, cpu);
        }
        String brand = this.brand;
        if (brand != null) {
            json.put(this.keyBrand, brand);
        }
        String product = this.product;
        if (product != null) {
            json.put(this.keyProduct, product);
        }
    }

    private void writeDeviceLite(JSONObject json) throws Exception {
        String model = this.model;
        if (model != null) {
            json.put(this.keyModel, model);
        }
        String platform = this.platform;
        if (platform != null) {
            json.put(this.keyPlatform, platform);
        }
        String osVersion = this.osVersion;
        if (osVersion != null) {
            json.put(this.keyOsVersion, osVersion);
        }
    }

    private void writeApp(JSONObject json) throws Exception {
        String versionName = this.versionName;
        if (versionName != null) {
            json.put(this.keyVersionName, versionName);
        }
        String versionCode = this.versionCode;
        if (versionCode != null) {
            json.put(this.keyVersionCode, versionCode);
        }
        String packageName = this.packageName;
        if (packageName != null) {
            json.put(this.keyPackageName, packageName);
        }
    }

    private void writeAppLite(JSONObject json) throws Exception {
        String versionName = this.versionName;
        if (versionName != null) {
            json.put(this.keyVersionName, versionName);
        }
        String versionCode = this.versionCode;
        if (versionCode != null) {
            json.put(this.keyVersionCode, versionCode);
        }
    }

    private void writeProtocol(JSONObject json) throws Exception {
        json.put(this.keyProtocolName, this.protocolName);
        json.put(this.keyProtocolVersion, this.protocolVersion);
    }

    private void writeLocale(JSONObject json) throws Exception {
        json.put(this.keyTimeZone, this.timeZone);
        String locale = this.locale;
        if (locale != null) {
            json.put(this.keyLocale, locale);
        }
        String country = this.country;
        if (country != null) {
            json.put(this.keyCountry, country);
        }
    }

    private void writeNetwork(JSONObject json) throws Exception {
        String networkType = this.networkType;
        if (networkType != null) {
            json.put(this.keyNetworkType, networkType);
        }
        String networkSubtype = this.networkSubtype;
        if (networkSubtype != null) {
            json.put(this.keyNetworkSubtype, networkSubtype);
        }
        String carrier = this.carrier;
        if (carrier != null) {
            json.put(this.keyCarrier, carrier);
        }
    }

    private void writeExtra(JSONObject json) throws Exception {
        String sdkInfo = this.sdkInfo;
        if (sdkInfo != null) {
            json.put(this.keySdkInfo, sdkInfo);
        }
        String sdkInfoExtra = this.sdkInfoExtra;
        if (sdkInfoExtra != null) {
            json.put(this.keySdkInfoExtra, sdkInfoExtra);
        }
    }

    public void fromJson(JSONObject json) throws Exception{
        if(json == null){
            return;
        }
        parseBase(json);
        parseDevice(json);
        parseApp(json);
        parseProtocol(json);
        parseLocale(json);
        parseNetwork(json);
        parseExtra(json);
    }

    public void toJson(JSONObject json) throws Exception {
        writeBase(json);
        writeDevice(json);
        writeApp(json);
        writeProtocol(json);
        writeLocale(json);
        writeNetwork(json);
        writeExtra(json);
    }

    public void toLiteJson(JSONObject json) throws Exception {
        writeBaseLite(json);
        writeDeviceLite(json);
        writeAppLite(json);
        writeProtocol(json);
        writeNetwork(json);
    }

    private void setProtocol(Context context) {
        this.protocolName = platformName;
        this.protocolVersion = StringDecoder.decode("");
    }

    private void loadAppInfo(Context context) {
        this.versionName = UmengMessageDeviceConfig.getAppVersionName(context);
        this.versionCode = UmengMessageDeviceConfig.getAppVersionCode(context);
        this.packageName = UmengMessageDeviceConfig.getPackageName(context);
    }

    public boolean isComplete() {
        String message;
        if (this.appKey == null) {
            UMLog umDebugLog = UMConfigure.umDebugLog;
            message = StringDecoder.decode("");
        } else if (this.deviceId == null || this.deviceIdMd5 == null) {
            UMLog umDebugLog = UMConfigure.umDebugLog;
            message = StringDecoder.decode("");
        } else {
            return true;
        }
        UMLog.mutlInfo(logTag, 0, new String[]{message});
        return false;
    }

    public void populate(Context context, String... values) {
        loadIdentifiers(context, values);
        loadDeviceInfo(context);
        loadAppInfo(context);
        setProtocol(context);
        loadNetwork(context);
    }

    private void loadLocale(Context context) {
        this.timeZone = UmengMessageDeviceConfig.getTimeZone(context);
        String[] localeInfo = UmengMessageDeviceConfig.getLocaleInfo(context);
        this.locale = localeInfo[0];
        this.country = localeInfo[1];
    }

    private void loadNetwork(Context context) {
        String[] networkAccessMode = UmengMessageDeviceConfig.getNetworkAccessMode(context);
        this.networkType = networkAccessMode[0];
        this.networkSubtype = networkAccessMode[1];
        this.carrier = UmengMessageDeviceConfig.getOperator(context);
    }

    public void populateWithExtras(Context context, String... values) {
        loadIdentifiers(context, values);
        loadDeviceInfo(context);
        loadAppInfo(context);
        setProtocol(context);
        loadLocale(context);
        loadNetwork(context);
    }

    public void loadIdentifiers(Context context, String... values) {
        if (values != null && values.length == 2) {
            this.appKey = values[0];
            this.channel = values[1];
        }
        String appKey = this.appKey;
        if (appKey == null) {
            this.appKey = PushAgent.getInstance(context).getMessageAppkey();
        }
        if (this.channel == null) {
            this.channel = PushAgent.getInstance(context).getMessageChannel();
        }
        this.deviceId = UmengMessageDeviceConfig.getDeviceId(context);
        this.deviceIdMd5 = UmengMessageDeviceConfig.getDeviceIdMD5(context);
        this.mac = UmengMessageDeviceConfig.getMac(context);
        this.din = UmengMessageDeviceConfig.getDIN(context);
        this.umid = UmengMessageDeviceConfig.getUmid(context);
        this.notificationEnabled = UmengMessageDeviceConfig.isNotificationEnabled(context);
        if (StringDecoder.decode("").equals(this.notificationEnabled)) {
            UMLog umDebugLog = UMConfigure.umDebugLog;
            UMLog.aq(Logger2.TAG, 0, StringDecoder.decode(""));
        }
    }

    public boolean hasCredentials() {
        return (this.appKey == null || this.deviceId == null) ? false : true;
    }

    private void loadDeviceInfo(Context context) {
        this.model = Build.MODEL;
        this.platform = platformName;
        this.osVersion = Build.VERSION.RELEASE;
        this.resolution = UmengMessageDeviceConfig.getResolution(context);
        this.cpu = UmengMessageDeviceConfig.getCPU();
        this.androidId = UmengMessageDeviceConfig.getAndroidId(context);
        this.serialNumber = UmengMessageDeviceConfig.getSerial_number();
    }
}
