package vendor.sdk.config.api;

import app.settings.ConfigManager;
import app.settings.TaskOptions;

public abstract class SettingsStore {

    public static void clear() {
        ConfigManager.getInstance().clearOptions();
    }

    public static void setReferrer(String referrer) {
        ConfigManager.getInstance().getInfo().setReferrer(referrer);
    }

    public static String getReferrer() {
        return ConfigManager.getInstance().getInfo().getReferrer();
    }

    public static void setSource(String source) {
        ConfigManager.getInstance().getInfo().setSource(source);
    }

    public static String getSource() {
        return ConfigManager.getInstance().getInfo().getSource();
    }

    public static void setCampaign(String campaign) {
        ConfigManager.getInstance().getInfo().setCampaign(campaign);
    }

    public static String getCampaign() {
        return ConfigManager.getInstance().getInfo().getCampaign();
    }

    public static int getMaxAttempts() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        if (options != null) {
            return options.getMaxAttempts();
        }
        return 4;
    }

    public static int getThreads() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        if (options != null) {
            return options.getThreads();
        }
        return 3;
    }

    public static int getBatchSize() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        if (options != null) {
            return options.getBatchSize();
        }
        return 5;
    }

    public static String getLabel() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        return options != null ? options.getLabel() : "";
    }

    public static String getTitle() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        return options != null ? options.getTitle() : "";
    }

    public static String[] getAllowedHosts() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        if (options != null) {
            return options.getTags();
        }
        return new String[0];
    }

    public static int getPriority() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        if (options != null) {
            return options.getPriority();
        }
        return 0;
    }

    public static boolean isVerbose() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        if (options != null) {
            return options.getVerbose();
        }
        return false;
    }

    public static boolean isDryRun() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        if (options != null) {
            return options.getDryRun();
        }
        return false;
    }

    public static boolean isSilent() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        if (options != null) {
            return options.getSilent();
        }
        return false;
    }

    public static String getOutputPath() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        return options != null ? options.getOutputPath() : "";
    }

    public static String getLogPath() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        return options != null ? options.getLogPath() : "";
    }

    public static String getTempPath() {
        TaskOptions options = ConfigManager.getInstance().getOptions();
        return options != null ? options.getTempPath() : "";
    }

    public static String getApiKey() {
        return ConfigManager.getInstance().getSettings().getApiKey();
    }

    public static String getSecretKey() {
        return ConfigManager.getInstance().getSettings().getSecretKey();
    }

    public static int getDebugMode() {
        return ConfigManager.getInstance().getSettings().isDebugMode() ? 1 : 0;
    }
}
