// Stand-in for the ByteDance applog SDK's AppLog facade (SDK core, not served): the header values,
// custom and extra URL parameters and switches that the URL builder reads; all set by the host app.
package com.bytedance.embedapplog;

import java.util.HashMap;
import java.util.Map;

public class AppLog {

    /** Supplies extra URL parameters at upload time. */
    public interface ExtraParams {
        HashMap<String, String> buildParams();
    }

    public static final Map<String, String> sCustomNetParams = new HashMap<>();
    private static final Map<String, Object> header = new HashMap<>();
    private static ExtraParams extraParams;
    private static KeyProvider appParam;
    private static boolean encryptAndCompress;

    public static ExtraParams getExtraParams() {
        return extraParams;
    }

    public static void setExtraParams(ExtraParams params) {
        extraParams = params;
    }

    public static KeyProvider getIAppParam() {
        return appParam;
    }

    public static void setIAppParam(KeyProvider provider) {
        appParam = provider;
    }

    public static boolean getEncryptAndCompress() {
        return encryptAndCompress;
    }

    public static void setEncryptAndCompress(boolean value) {
        encryptAndCompress = value;
    }

    public static synchronized void setHeaderValue(String key, Object value) {
        header.put(key, value);
    }

    public static synchronized String getHeaderValue(String key, String defaultValue) {
        Object value = header.get(key);
        return value != null ? String.valueOf(value) : defaultValue;
    }

    public static synchronized Integer getHeaderValue(String key, int defaultValue) {
        Object value = header.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value != null ? Integer.valueOf(String.valueOf(value)) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
