package com.xiaomi.push;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.StringDecoder;

public final class DeviceInfo {

    public static String cachedDeviceId;
    public static String cachedDeviceModel;
    public static String cachedRomVersion;

    /**
     * 获取应用版本名称（versionName）
     */
    public static String getAppVersionName() {
        PackageManager pm = AppContextHolder.getContext().getPackageManager();
        String versionName = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(AppContextHolder.getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取当前日期时间的格式化字符串
     */
    public static String getFormattedDate() {
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        return format.format(now);
    }

    public static int getMinorVersion() {
        String version = SystemInfoReader.readSystemVersion();
        if (version == null) {
            return -1;
        }
        int length = version.length();
        if (version.isEmpty() || length <= 1) {
            return -1;
        }
        try {
            return Integer.parseInt(version.substring(3));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 获取通道代码
     * 根据厂商支持情况返回不同的代码
     */
    public static String getChannelCode() {
        if (!VendorChecker.isSupported()) {
            return VendorChecker.getDefaultCode();
        }

        String val = PreferenceStore.getString(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!val.equals(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        } else if (VendorChecker.isPrimary()) {
            return StringDecoder.decode("");
        } else if (VendorChecker.isSecondary()) {
            return StringDecoder.decode("");
        } else if (VendorChecker.isTertiary()) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    public static String normalizeVersion(String version) {
        if (version == null || version.isEmpty()) {
            return null;
        }
        if (version.startsWith(StringDecoder.decode("")) || version.endsWith(StringDecoder.decode(""))) {
            version = version.replace(StringDecoder.decode(""), "");
        }
        if (version.startsWith(StringDecoder.decode(""))) {
            try {
                if (Long.parseLong(version) == 0L) {
                    return null;
                }
            } catch (Exception ignored) {
                return null;
            }
        }
        return version;
    }

    /**
     * 获取设备ID
     * 优先读取缓存，其次从系统信息读取，最后从PreferenceStore获取
     */
    public static String getDeviceId() {
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }

        String deviceId = normalizeVersion(SystemInfoReader.readDeviceId());
        if (deviceId != null) {
            cachedDeviceId = deviceId;
            return deviceId;
        }

        String key = StringDecoder.decode("");
        deviceId = PreferenceStore.getString(key, "");
        deviceId = normalizeVersion(deviceId);
        return deviceId;
    }

    public static int getMajorVersion() {
        String version = SystemInfoReader.readSystemVersion();
        if (version == null) {
            return -1;
        }
        int length = version.length();
        if (version.isEmpty() || length <= 1) {
            return -1;
        }
        try {
            return Integer.parseInt(version.substring(0, 3));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 获取设备型号
     * 优先读取缓存，否则从PreferenceStore读取并去空格
     */
    public static String getDeviceModel() {
        if (cachedDeviceModel == null || cachedDeviceModel.isEmpty()) {
            String key = StringDecoder.decode("");
            cachedDeviceModel = PreferenceStore.getString(key, "");
            cachedDeviceModel = cachedDeviceModel.replaceAll(" ", "");
        }
        return cachedDeviceModel;
    }

    /**
     * 获取系统版本号
     * 优先读取缓存，否则从PreferenceStore读取
     */
    public static String getRomVersion() {
        if (cachedRomVersion == null || cachedRomVersion.isEmpty()) {
            String key = StringDecoder.decode("");
            cachedRomVersion = PreferenceStore.getString(key, "");
            return cachedRomVersion;
        }
        return cachedRomVersion;
    }

    public static boolean isFlagSet(int flag) {
        return flag == 1;
    }

    /**
     * 对字符串计算摘要并返回十六进制字符串
     */
    public static String digestHex(String input) {
        char[] hexChars = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e',
                'f'};

        try {
            byte[] inputBytes = input.getBytes();
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            digest.update(inputBytes);
            byte[] hashBytes = digest.digest();
            int length = hashBytes.length;
            char[] result = new char[length * 2];
            int idx = 0;
            for (int i = 0; i < length; i++) {
                byte b = hashBytes[i];
                result[idx++] = hexChars[(b >>> 4) & 0xF];
                result[idx++] = hexChars[b & 0xF];
            }
            return new String(result);
        } catch (Exception e) {
            return null;
        }
    }
}
