// Stand-in for the Xiaomi push SDK's system-property reader (device-specific): Android's
// SystemProperties, read by reflection; the default when it cannot be read.
package com.xiaomi.push;

public class PreferenceStore {
    public static String getString(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object value = properties.getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
            return value != null ? (String) value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
