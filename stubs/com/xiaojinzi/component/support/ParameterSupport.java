// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.support;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Typed reads from a route bundle, used by the *_inject classes. A value of the wrong type is
 * converted when it is a String holding a number/boolean (values from a URL query), otherwise the
 * default is returned.
 */
public final class ParameterSupport {

    private ParameterSupport() {
    }

    private static Object raw(Bundle bundle, String key) {
        if (bundle == null || key == null || !bundle.containsKey(key)) {
            return null;
        }
        return bundle.get(key);
    }

    public static String getString(Bundle bundle, String key) {
        return getString(bundle, key, null);
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        Object v = raw(bundle, key);
        if (v == null) {
            return defaultValue;
        }
        return v instanceof String ? (String) v : String.valueOf(v);
    }

    public static int getInt(Bundle bundle, String key, int defaultValue) {
        Object v = raw(bundle, key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof String) {
            try {
                return Integer.parseInt(((String) v).trim());
            } catch (NumberFormatException ignore) {
                // fall through to the default
            }
        }
        return defaultValue;
    }

    public static Integer getInt(Bundle bundle, String key) {
        return raw(bundle, key) == null ? null : getInt(bundle, key, 0);
    }

    public static long getLong(Bundle bundle, String key, long defaultValue) {
        Object v = raw(bundle, key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof String) {
            try {
                return Long.parseLong(((String) v).trim());
            } catch (NumberFormatException ignore) {
                // fall through to the default
            }
        }
        return defaultValue;
    }

    public static Long getLong(Bundle bundle, String key) {
        return raw(bundle, key) == null ? null : getLong(bundle, key, 0L);
    }

    public static boolean getBoolean(Bundle bundle, String key, boolean defaultValue) {
        Object v = raw(bundle, key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof String) {
            String s = ((String) v).trim();
            if ("true".equalsIgnoreCase(s) || "1".equals(s)) {
                return true;
            }
            if ("false".equalsIgnoreCase(s) || "0".equals(s)) {
                return false;
            }
        }
        return defaultValue;
    }

    public static Boolean getBoolean(Bundle bundle, String key) {
        return raw(bundle, key) == null ? null : getBoolean(bundle, key, false);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getSerializable(Bundle bundle, String key) {
        Object v = raw(bundle, key);
        return v instanceof Serializable ? (T) v : null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getSerializable(Bundle bundle, String key, T defaultValue) {
        Object v = raw(bundle, key);
        return v instanceof Serializable ? (T) v : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getParcelable(Bundle bundle, String key) {
        Object v = raw(bundle, key);
        return v instanceof Parcelable ? (T) v : null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getParcelable(Bundle bundle, String key, T defaultValue) {
        Object v = raw(bundle, key);
        return v instanceof Parcelable ? (T) v : defaultValue;
    }
}
