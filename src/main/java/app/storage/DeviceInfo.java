package app.storage;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;
import app.log.Logger;
import app.util.StreamUtils;

/**
 * Utility class for collecting device and locale information.
 */
public class DeviceInfo {

    /**
     * Build a standard device info JSONObject using available device metadata.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        String locale = getLocale(context);
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : StringDecoder.decode("");
        String osVersion = Build.VERSION.RELEASE;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int deviceHeight = displayMetrics.heightPixels;
        int deviceWidth = displayMetrics.widthPixels;

        String lookedUpValue = lookup(StringDecoder.decode(""), "");

        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), locale);
            obj.put(StringDecoder.decode(""), lookedUpValue);
            obj.put(StringDecoder.decode(""), manufacturer);
            obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            obj.put(StringDecoder.decode(""), osVersion);
            obj.put(StringDecoder.decode(""), deviceHeight);
            obj.put(StringDecoder.decode(""), deviceWidth);
            return obj;
        } catch (JSONException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
    }

    /**
     * Extend device info with custom fields.
     */
    public static JSONObject addExtras(Context context, String param1, String param2) {
        JSONObject deviceInfo = buildDeviceInfo(context);
        if (deviceInfo == null) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        try {
            deviceInfo.put(StringDecoder.decode(""), param1);
            deviceInfo.put(StringDecoder.decode(""), param2);
            return deviceInfo;
        } catch (JSONException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
    }

    /**
     * Utility to create a small JSON object with a name-value pair.
     */
    public static JSONObject buildJsonPair(String value, String name) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), name);
            obj.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        return obj;
    }

    /**
     * Return locale string from current configuration.
     */
    public static String getLocale(Context context) {
        String localeString = "";
        Configuration config = context.getResources().getConfiguration();
        if (config != null && config.locale != null) {
            localeString = config.locale.toString();
        }
        return localeString;
    }

    public static String lookup(String key, String fallback) {
        return StreamUtils.getString(key, fallback);
    }
}
