package app.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.log.Logger;
import app.report.data.ReportStore;
import app.report.task.CacheTask;
import app.report.task.SendTask;
import app.tracker.ConfigCache;
import app.tracker.ConfigManager;
import app.tracker.Payload;
import app.tracker.Tracker;
import app.tracker.TrackerSession;
import app.util.PrefsHelper;
import app.core.StringDecoder;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportManager {

    public Context context;
    public final Object lock = new Object();
    public Tracker listener = null;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public long intervalMillis = 60L * 24 * 60 * 1000;

    public static ReportManager INSTANCE = new ReportManager();

    /**
     * 检查配置参数是否合法
     */
    private boolean validateConfig(final ReportConfig config) {
        if (config == null) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        if (TextUtils.isEmpty(config.getParams().getUserId())) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        if (TextUtils.isEmpty(config.getParams().getUrl())) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        if (TextUtils.isEmpty(config.getParams().getAppKey())) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        if (config.getSettings() == null) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        return true;
    }


    /**
     * 应用配置
     */
    private void applyConfig(final ReportConfig config) {
        TrackerSession trackerSession = new TrackerSession(StringDecoder.decode(""));
        trackerSession.restorePayload(new Payload(config.getSettings()));

        ConfigCache.getInstance().init(context);
        ConfigManager.getInstance().init(context);

        // 如果缓存中已有实例，则使用缓存中的实例
        ConfigCache configCache = ConfigCache.getInstance();
        TrackerSession cachedSession = configCache.getOrRegister(StringDecoder.decode(""), trackerSession);

        this.listener = cachedSession != null ? cachedSession : trackerSession;
        this.intervalMillis = config.getParams().getIntervalMinutes() * 60L * 1000;
    }


    /**
     * 上报数据或缓存数据到本地
     */
    private void dispatchReport() {
        if (isReportDue()) {
            try {
                executor.execute(new SendTask(context));
            } catch (Exception e) {
                Logger.warn(StringDecoder.decode(""),
                        StringDecoder.decode(
                                ""));
            }
        } else {
            executor.execute(new CacheTask(context));
        }

    }

    /**
     * 开始主流程
     */
    private void startReport() {
        if (!ReportStore.getInstance().isRunning()) {
            ReportStore.getInstance().setRunning(true);
            if (isReportDue()) {
                Logger.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                executor.execute(new SendTask(context));
            } else {
                ReportStore.getInstance().setRunning(false);
            }
        } else {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }


    }

    /**
     * 判断定时器是否到期，到期时需要上报
     */
    private boolean isReportDue() {
        SharedPreferences settings = PrefsHelper.getPreferences(context, StringDecoder.decode(""));
        long lastExecute = (Long) PrefsHelper.getValue(settings, StringDecoder.decode(""), -1L);
        long delay = lastExecute + intervalMillis;
        long now = System.currentTimeMillis();
        boolean result = delay == 0 || delay < now;

        Logger.debug(StringDecoder.decode(""),
                StringDecoder.decode(result ? "" : ""));
        return result;
    }

    public String getValue(final String key) {
        if (!ReportStore.getInstance().isInitialized()) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }

        String value = ReportStore.getInstance().getValue(key);
        startReport();
        return value;
    }

    public void triggerReport() {
        if (!ReportStore.getInstance().isInitialized()) {
            Logger.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }

        if (listener == null) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        listener.onReport(0);

    }

    public void setIntervalMinutes(final int intervalMinutes) {

        if (!ReportStore.getInstance().isInitialized()) {
            Logger.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }

        this.intervalMillis = intervalMinutes * 60L * 1000;
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void init(final Context context, final ReportConfig config) {
        if (context == null) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        } else if (context.getApplicationContext() == null) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(
                            ""));
            return;
        }

        if (!validateConfig(config)) {
            return;
        }

        synchronized (lock) {
            if (this.context != null) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            } else {
                this.context = context.getApplicationContext();
            }

        }

        applyConfig(config);

        ReportStore.getInstance().init(config.getParams());

        dispatchReport();

    }

    public void reportEvent(final String key, final String label,
            final LinkedHashMap<String, String> linkedHashMap) {
        if (!ReportStore.getInstance().isInitialized()) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        if (listener == null) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        LinkedHashMap<String, String> properties = linkedHashMap;
        if (linkedHashMap == null) {
            // 传空值能够正常上报
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            properties = new LinkedHashMap<>();
        }


        String pairKey = ReportStore.getInstance().getPairKey(key);


        JSONObject pairObj = new JSONObject();
        try {
            pairObj.put(StringDecoder.decode(""), pairKey);
        } catch (JSONException e) {
            Logger.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        properties.put(StringDecoder.decode(""), pairObj.toString());


        String currentToken = ReportStore.getInstance().getToken();
        String oldToken = properties.get(StringDecoder.decode(""));
        if (!currentToken.equals(oldToken)) {
            properties.put(StringDecoder.decode(""), currentToken);
        }

        listener.onEvent(label, properties);
    }

    public void flush() {
        if (!ReportStore.getInstance().isInitialized()) {
            Logger.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }

        executor.execute(new SendTask(context));
    }
}
