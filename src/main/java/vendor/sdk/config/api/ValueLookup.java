package vendor.sdk.config.api;

import app.settings.ConfigManager;
import app.settings.ConfigSet;
import app.settings.RequestConfig;
import app.settings.RequestPayload;

public abstract class ValueLookup {

    public static String getPayloadName(String entryKey, String configKey) {
        RequestPayload item = getItem(entryKey, configKey);
        return item != null ? item.getName() : "";
    }

    public static String getPayloadValue(String entryKey, String configKey) {
        RequestPayload item = getItem(entryKey, configKey);
        return item != null ? item.getValue() : "";
    }

    public static String getPayloadFormat(String entryKey, String configKey) {
        RequestPayload item = getItem(entryKey, configKey);
        return item != null ? item.getFormat() : "";
    }

    public static String getPayloadVersion(String entryKey, String configKey) {
        RequestPayload item = getItem(entryKey, configKey);
        return item != null ? item.getVersion() : "";
    }

    public static boolean isActive(String entryKey, String configKey) {
        ConfigSet entry = ConfigManager.getInstance().getEntry(entryKey);
        if (entry != null) {
            RequestConfig config = entry.getConfig(configKey);
            if (config != null) {
                return config.getActive();
            }
        }
        return false;
    }

    public static boolean isEnabled(String entryKey, String configKey) {
        ConfigSet entry = ConfigManager.getInstance().getEntry(entryKey);
        if (entry != null) {
            RequestConfig config = entry.getConfig(configKey);
            if (config != null) {
                return config.getEnabled();
            }
        }
        return false;
    }

    public static boolean isPayloadRequired(String entryKey, String configKey) {
        RequestPayload item = getItem(entryKey, configKey);
        return item != null && item.isRequired();
    }

    public static boolean isPayloadEncrypted(String entryKey, String configKey) {
        RequestPayload item = getItem(entryKey, configKey);
        return item != null && item.isEncrypted();
    }

    public static boolean isPayloadSigned(String entryKey, String configKey) {
        RequestPayload item = getItem(entryKey, configKey);
        return item != null && item.isSigned();
    }

    public static boolean isPayloadCompressed(String entryKey, String configKey) {
        RequestPayload item = getItem(entryKey, configKey);
        return item != null && item.isCompressed();
    }

    public static RequestPayload getItem(String entryKey, String configKey) {
        ConfigSet entry = ConfigManager.getInstance().getEntry(entryKey);
        if (entry != null) {
            RequestConfig config = entry.getConfig(configKey);
            if (config != null) {
                return config.getPayload();
            }
        }
        return null;
    }
}
