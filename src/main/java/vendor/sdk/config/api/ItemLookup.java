package vendor.sdk.config.api;

import app.settings.ConfigManager;
import app.settings.ConfigSet;
import app.settings.RequestConfig;

public abstract class ItemLookup {

    public static String getContentType(String entryKey, String configKey) {
        RequestConfig requestConfig = getRequestConfig(entryKey, configKey);
        return requestConfig != null ? requestConfig.getContentType() : "";
    }

    public static String getHost(String entryKey, String configKey) {
        RequestConfig requestConfig = getRequestConfig(entryKey, configKey);
        return requestConfig != null ? requestConfig.getHost() : "";
    }

    public static String getPath(String entryKey, String configKey) {
        RequestConfig requestConfig = getRequestConfig(entryKey, configKey);
        return requestConfig != null ? requestConfig.getPath() : "";
    }

    public static String getMethod(String entryKey, String configKey) {
        RequestConfig requestConfig = getRequestConfig(entryKey, configKey);
        return requestConfig != null ? requestConfig.getMethod() : "";
    }

    public static String getBody(String entryKey, String configKey) {
        RequestConfig requestConfig = getRequestConfig(entryKey, configKey);
        return requestConfig != null ? requestConfig.getBody() : "";
    }

    public static String getUrl(String entryKey, String configKey) {
        RequestConfig requestConfig = getRequestConfig(entryKey, configKey);
        return requestConfig != null ? requestConfig.getUrl() : "";
    }

    public static int getRetries(String entryKey, String configKey) {
        RequestConfig requestConfig = getRequestConfig(entryKey, configKey);
        return requestConfig != null ? requestConfig.getRetries() : 7;
    }

    public static int getTimeout(String entryKey, String configKey) {
        RequestConfig requestConfig = getRequestConfig(entryKey, configKey);
        return requestConfig != null ? requestConfig.getTimeout() : 10;
    }

    public static boolean getCacheable(String entryKey, String configKey) {
        RequestConfig requestConfig = getRequestConfig(entryKey, configKey);
        if (requestConfig != null) {
            return requestConfig.getCacheable();
        }
        return true;
    }

    public static RequestConfig getRequestConfig(String entryKey, String configKey) {
        ConfigSet entry = ConfigManager.getInstance().getEntry(entryKey);
        if (entry != null) {
            return entry.getConfig(configKey);
        }
        return null;
    }
}
