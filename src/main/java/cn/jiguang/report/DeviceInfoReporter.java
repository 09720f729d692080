package cn.jiguang.report;

import static app.core.StringDecoder.decode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.o.BaseReporter;
import cn.jiguang.o.BaseTask;
import cn.jiguang.o.CommonUtils;
import cn.jiguang.o.Constants;
import cn.jiguang.o.PrefHelper;
import cn.jiguang.device.DeviceUtils;
import cn.jiguang.device.NetworkHelper;
import cn.jiguang.device.SdkIdProvider;
import cn.jiguang.identity.IdentifierHelper;
import cn.jiguang.verifysdk.util.Logger;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter extends BaseReporter {

    @SuppressLint("StaticFieldLeak")
    public static volatile DeviceInfoReporter instance;
    public String digest;
    public Context context;
    public JSONObject deviceInfo;

    public static DeviceInfoReporter getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoReporter.class) {
                if (instance == null) {
                    instance = new DeviceInfoReporter();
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
        deviceInfo = buildDeviceInfo(context);
        if (deviceInfo != null) {
            Logger.info(decode(""), decode("") + deviceInfo);
        } else {
            Logger.error(decode(""), decode(""));
        }
    }

    @Override
    public Object getReport(Context context) {
        return buildDeviceInfo(context);
    }

    @Override
    public void flush(Context context, String appKey) {
        if (deviceInfo == null) {
            Logger.info(decode(""), decode(""));
            return;
        }
        CommonUtils.saveJsonFile(context, deviceInfo, decode(""));
        CommonUtils.uploadJson(context, deviceInfo, new ReportFinishCallback(context, this.digest, appKey));

        deviceInfo = null;
    }

    @Override
    public boolean shouldReport(Context context, String appKey) {
        if (!PrefHelper.isIntervalElapsed(context, appKey)) {
            return false;
        }
        if (deviceInfo != null) {
            String currentDeviceInfo = deviceInfo.toString();
            if (TextUtils.isEmpty(currentDeviceInfo)) {
                return false;
            }
            digest = CommonUtils.hashString(currentDeviceInfo + getSignature(context));
            String savedDigest = PrefHelper.getSavedName(context);
            if (!TextUtils.isEmpty(digest) && !TextUtils.equals(digest, savedDigest)) {
                Logger.info(decode(""), decode(""));
                return super.shouldReport(context, appKey);
            } else {
                Logger.info(decode(""), decode(""));
            }
        } else {
            Logger.error(decode(""), decode(""));
        }
        return false;
    }

    /**
     * 构建设备信息
     *
     * @param context 上下文
     * @return 返回json格式的设备信息
     */
    private JSONObject buildDeviceInfo(Context context) {
        if (context == null) {
            Logger.error(decode(""), decode(""));
            return null;
        }
        try {
            String deviceId = DeviceUtils.getDeviceId();
            String screenSize = DeviceUtils.getDeviceProperty(context);
            String density = String.format(Locale.ENGLISH, decode(""), DeviceUtils.getDisplayScale(context));
            String os = String.format(Locale.ENGLISH, Build.VERSION.RELEASE);
            String model = String.format(Locale.ENGLISH, Build.MODEL);
            String brand = String.format(Locale.ENGLISH, Build.BRAND);
            String product = String.format(Locale.ENGLISH, Build.PRODUCT);
            String serial = "";
            boolean hideSerial = CommonUtils.shouldHideSerial(context, false, decode(""));
            if (!hideSerial) {
                serial = String.format(Locale.ENGLISH, Build.SERIAL);
            }
            String fingerPrint = String.format(Locale.ENGLISH, Build.FINGERPRINT);
            String localeRes = context.getResources().getConfiguration().locale.toString();
            String language = String.format(Locale.ENGLISH, Constants.Keys.fallbackValue);
            long effectTimeZoneRawOffSet = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
            String imei = CommonUtils.readString(context, "");
            String timezone;
            if (effectTimeZoneRawOffSet > 0) {
                timezone = decode("") + effectTimeZoneRawOffSet;
            } else if (effectTimeZoneRawOffSet < 0) {
                timezone = decode("") + effectTimeZoneRawOffSet;
            } else {
                timezone = "" + effectTimeZoneRawOffSet;
            }
            long totalMemory = DeviceUtils.getTotalMemory(context);
            long availableMemory = DeviceUtils.getAvailableMemory(context);
            int cpuCount = DeviceUtils.getCpuCount();
            String cpuType = DeviceUtils.getCpuArch();
            int cpuFrequency = DeviceUtils.getCpuFrequency();
            String networkType = NetworkHelper.getNetworkType(context);
            String extraInfo = CommonUtils.getExtraInfo(context);
            JSONArray deviceSensorList = DeviceUtils.getSensorList(context);
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put(decode(""), TextUtils.isEmpty(deviceId) ? "" : deviceId);
            deviceInfo.put(decode(""), cpuCount);
            deviceInfo.put(decode(""), cpuFrequency);
            deviceInfo.put(decode(""), cpuType);
            deviceInfo.put(decode(""), totalMemory);
            deviceInfo.put(decode(""), availableMemory);
            deviceInfo.put(decode(""), TextUtils.isEmpty(screenSize) ? "" : screenSize);
            deviceInfo.put(decode(""), TextUtils.isEmpty(density) ? "" : density);
            deviceInfo.put(decode(""), TextUtils.isEmpty(os) ? "" : os);
            deviceInfo.put(decode(""), TextUtils.isEmpty(model) ? "" : model);
            deviceInfo.put(decode(""), TextUtils.isEmpty(brand) ? "" : brand);
            deviceInfo.put(decode(""), TextUtils.isEmpty(product) ? "" : product);
            deviceInfo.put(decode(""), TextUtils.isEmpty(serial) ? "" : serial);
            deviceInfo.put(decode(""), TextUtils.isEmpty(fingerPrint) ? "" : fingerPrint);
            deviceInfo.put(decode(""), TextUtils.isEmpty(localeRes) ? "" : localeRes);
            deviceInfo.put(decode(""), TextUtils.isEmpty(language) ? "" : language);
            deviceInfo.put(decode(""), TextUtils.isEmpty(timezone) ? "" : timezone);
            String sdkId = SdkIdProvider.getSdkId();
            deviceInfo.put(decode(""), TextUtils.isEmpty(sdkId) ? "" : sdkId);
            deviceInfo.put(decode(""), TextUtils.isEmpty(imei) ? "" : imei);
            deviceInfo.put(decode(""), TextUtils.isEmpty(networkType) ? "" : networkType);
            deviceInfo.put(decode(""), deviceSensorList);
            deviceInfo.put(decode(""), TextUtils.isEmpty(extraInfo) ? "" : extraInfo);
            //追加设备标识
            JSONObject identifiers = IdentifierHelper.collectIdentifiers(context);
            if (identifiers != null) {
                deviceInfo.put(decode(""), identifiers);
            }
            return deviceInfo;
        } catch (JSONException e) {
            Logger.error(decode(""), decode("") + e.getMessage());
        } catch (Throwable e) {
            Logger.error(decode(""), decode("") + e.getMessage());
        }
        return null;
    }


    public void scheduleReport(Context context) {
        CommonUtils.submitTask(new DeviceInfoTask(context));
    }

    public static class DeviceInfoTask extends BaseTask {
        public Context context;

        private DeviceInfoTask(Context context) {
            this.context = context;
            this.taskName = decode("");
        }

        @Override
        public void run() {
            try {
                DeviceUtils.saveDeviceInfo(context, DeviceUtils.buildDeviceJson(context));
            } catch (Throwable e) {
                Logger.error(decode(""), decode("") + e.getMessage());
            }
        }

    }

    /**
     * 获取签名
     */
    public static String getSignature(Context context) {
        try {
            String appKey = CommonUtils.getAppKey(context);
            String channel = CommonUtils.getChannel(context);
            String packageName = "";
            PackageInfo packageInfo;
            try {
                packageName = context.getPackageName();
                PackageManager pManager = context.getPackageManager();
                packageInfo = pManager.getPackageInfo(packageName, 0);
            } catch (Throwable e) {
                Logger.error(decode(""), decode("") + e.getMessage());
                packageInfo = null;
            }
            String versionName = packageInfo == null ? "" : packageInfo.versionName;
            String versionCode = packageInfo == null ? "" : String.valueOf(packageInfo.versionCode);
            String sdkVer = CommonUtils.getSdkVersion();
            String sdkVerCode = String.valueOf(CommonUtils.getSdkVersionCode());
            return appKey
                    + decode("") + (TextUtils.isEmpty(channel) ? "" : channel)
                    + decode("") + (TextUtils.isEmpty(versionName) ? "" : versionName)
                    + decode("") + (TextUtils.isEmpty(versionCode) ? "" : versionCode)
                    + decode("") + (TextUtils.isEmpty(sdkVer) ? "" : sdkVer)
                    + decode("") + (TextUtils.isEmpty(sdkVerCode) ? "" : sdkVerCode)
                    + decode("") + (TextUtils.isEmpty(packageName) ? "" : packageName);

        } catch (Throwable e) {
            Logger.error(decode(""), decode("") + e.getMessage());
        }
        return null;
    }
}
