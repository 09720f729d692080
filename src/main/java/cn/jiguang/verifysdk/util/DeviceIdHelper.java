package cn.jiguang.verifysdk.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.core.StringDecoder;

public class DeviceIdHelper {
    public static String getDeviceInfo(Context context) {
        return getIdOrDefault(context, StringDecoder.decode(""));
    }

    public static String getIdOrDefault(Context context, String defaultId) {
        String id;
        if (Build.VERSION.SDK_INT >= 22) {
            id = getIdForSdk(context, defaultId);
        } else {
            id = getTelephonyId(context, defaultId);
        }
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + id);
        if (!TextUtils.isEmpty(id)) {
            defaultId = id;
        }
        return defaultId;
    }

    /**
     * 通过ContentProvider获取设备信息
     */
    public static String queryProviderValue(Context context, String str) {
        Integer simSlotIndex = DeviceUtils.getSimSlotIndex(context, false);
        String str2 = null;
        Cursor cursor = null;
        if (simSlotIndex != null) {
            try {
                int intValue = simSlotIndex.intValue();
                if (-1 != intValue) {
                    Uri parse = Uri.parse(StringDecoder.decode(""));
                    cursor = context.getContentResolver().query(parse, new String[]{StringDecoder.decode("")}, StringDecoder.decode(""), new String[]{String.valueOf(intValue)}, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            str2 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + str2 + StringDecoder.decode("") + intValue);
                        }
                    }
                }
            } catch (Throwable th) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (!TextUtils.isEmpty(str2)) {
            return str2;
        }
        return str;
    }

    /**
     * 通过属性获取设备信息
     */
    public static String getPhoneProperty(Context context, String str) {
        String str2 = null;
        try {
            Object systemService = context.getSystemService(StringDecoder.decode(""));
            str2 = (String) TelephonyManager.class.getMethod(StringDecoder.decode("")).invoke((TelephonyManager) systemService);
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + str2);
        } catch (Throwable th) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
        }
        if (!TextUtils.isEmpty(str2)) {
            return str2;
        }
        return str;
    }

    public static String getIdForSdk(Context context, String defaultId) {
        if (DeviceUtils.isSpecificBrand()) {
            return getIdProviderFirst(context, defaultId);
        }
        return getIdHardwareFirst(context, defaultId);
    }

    /**
     * 通过ContentProvider获取失败,则通过属性获取,若都失败,则通过索引获取
     */
    public static String getIdProviderFirst(Context context, String defaultId) {
        String id = getProviderId(context, defaultId);
        if (id == null || id.equals(defaultId)) {
            id = getPhoneProperty(context, defaultId);
            if (id == null || id.equals(defaultId)) {
                return getIdByIndex(context, defaultId);
            }
            return id;
        }
        return id;
    }

    /**
     * 通过索引获取失败,则通过ContentProvider获取,若都失败,则通过属性获取
     */
    public static String getIdHardwareFirst(Context context, String defaultId) {
        String id = getIdByIndex(context, defaultId);
        if (id == null || id.equals(defaultId)) {
            id = getProviderId(context, defaultId);
            if (id == null || id.equals(defaultId)) {
                return getPhoneProperty(context, defaultId);
            }
            return id;
        }
        return id;
    }

    /**
     * 通过ContentProvider获取设备信息
     */
    public static String getProviderId(Context context, String defaultId) {
        return queryProviderValue(context, defaultId);
    }

    /**
     * 通过索引获取设备信息
     */
    public static String getIdByIndex(Context context, String defaultId) {
        Integer simSlotIndex = DeviceUtils.getSimSlotIndex(context, false);
        int slotSubId = DeviceUtils.getSlotSubId(context, simSlotIndex.intValue());
        if (slotSubId >= 0) {
            return String.valueOf(slotSubId);
        }
        return defaultId;
    }

    public static String getTelephonyId(Context context, String defaultId) {
        return getPhoneProperty(context, defaultId);
    }
}
