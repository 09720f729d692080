package vendor.sdk.config.api;

import java.util.Set;

import app.settings.ConfigManager;

public abstract class GlobalSettings {
    public static Set<String> getKeys() {
        return ConfigManager.getInstance().getKeys();
    }

    public static void setChannel(String channel) {
        ConfigManager.getInstance().getSettings().setChannel(channel);
    }

    public static void setDebugMode(boolean enabled) {
        ConfigManager.getInstance().getSettings().setDebugMode(enabled);
    }

    public static String getVersionName() {
        return ConfigManager.getInstance().getSettings().getVersionName();
    }

    public static String getChannelIfIncluded(boolean include) {
        return include ? ConfigManager.getInstance().getSettings().getChannel() : "";
    }

    public static void setRegion(String region) {
        ConfigManager.getInstance().getSettings().setRegion(region);
    }

    public static String getAppName() {
        return ConfigManager.getInstance().getSettings().getAppName();
    }

    public static void setLanguage(String language) {
        ConfigManager.getInstance().getSettings().setLanguage(language);
    }

    public static String getRegion() {
        return ConfigManager.getInstance().getSettings().getRegion();
    }

    public static void setCountry(String country) {
        ConfigManager.getInstance().getSettings().setCountry(country);
    }

    public static String getOperator() {
        return ConfigManager.getInstance().getSettings().getOperator();
    }

    public static void setOperator(String operator) {
        ConfigManager.getInstance().getSettings().setOperator(operator);
    }

    public static String getTimezone() {
        return ConfigManager.getInstance().getSettings().getTimezone();
    }

    public static void setTimezone(String timezone) {
        ConfigManager.getInstance().getSettings().setTimezone(timezone);
    }

    public static String getLanguage() {
        return ConfigManager.getInstance().getSettings().getLanguage();
    }

    public static boolean isLoggingEnabled() {
        return ConfigManager.getInstance().getSettings().isLoggingEnabled();
    }

    public static String getChannel() {
        return ConfigManager.getInstance().getSettings().getChannel();
    }

    public static String getSdkVersion() {
        return ConfigManager.getInstance().getSettings().getSdkVersion();
    }

    public static boolean isUploadEnabled() {
        return ConfigManager.getInstance().getSettings().isUploadEnabled();
    }

    public static int getMaxCacheSize() {
        return ConfigManager.getInstance().getSettings().getMaxCacheSize();
    }

    public static int getUploadInterval() {
        return ConfigManager.getInstance().getSettings().getUploadInterval();
    }

    public static String getClientId() {
        return ConfigManager.getInstance().getSettings().getClientId();
    }

    public static String getClientVersion() {
        return ConfigManager.getInstance().getSettings().getVersionName();
    }

    public static String getDeviceId() {
        return ConfigManager.getInstance().getSettings().getDeviceId();
    }

    public static String getUserKey() {
        return ConfigManager.getInstance().getSettings().getUserKey();
    }

    public static void setUserKey(String userKey) {
        ConfigManager.getInstance().getSettings().setUserKey(userKey);
    }
}
