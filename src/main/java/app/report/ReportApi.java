package app.report;

import android.content.Context;
import android.text.TextUtils;

import app.log.Logger;
import app.core.StringDecoder;

import java.util.LinkedHashMap;

public class ReportApi {

    public static final String LOG_TAG = StringDecoder.decode("");

    /**
     * 根据 key 获取参数值
     *
     * @param key       参数的 key
     * @param defaultVl 获取失败时缺省的值
     */
    public static String getOrDefault(final String key, final String defaultVl) {

        Logger.debug(LOG_TAG, StringDecoder.decode(""));
        if (TextUtils.isEmpty(key)) {
            Logger.warn(LOG_TAG, StringDecoder.decode(""));
        } else {
            String value = ReportManager.getInstance().getValue(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return defaultVl;
    }

    /**
     * 触发上报
     */
    public static void triggerReport() {
        Logger.debug(LOG_TAG, StringDecoder.decode(""));
        ReportManager.getInstance().triggerReport();
    }

    /**
     * 上报接口时间间隔
     *
     * @param intervalMinutes 上报接口时间间隔，单位是分钟，最小为 10。
     */
    public static void setIntervalMinutes(final int intervalMinutes) {
        Logger.debug(LOG_TAG, StringDecoder.decode(""));
        int minutes = intervalMinutes;
        if (minutes < 10) {
            minutes = 10;
        }
        ReportManager.getInstance().setIntervalMinutes(minutes);
    }

    /**
     * 初始化
     */
    public static void init(final Context context, final ReportConfig config) {
        Logger.debug(LOG_TAG, StringDecoder.decode(""));
        ReportManager.getInstance().init(context, config);
    }

    /**
     * 上报事件
     *
     * @param key        事件名称
     * @param label      事件标签
     * @param properties 自定义的参数
     */
    public static void reportEvent(final String key, final String label,
            final LinkedHashMap<String, String> properties) {
        Logger.debug(LOG_TAG, StringDecoder.decode(""));
        if (TextUtils.isEmpty(key)) {
            Logger.warn(LOG_TAG, StringDecoder.decode(""));
            return;
        }
        ReportManager.getInstance().reportEvent(key, label, properties);
    }


    /**
     * 立即上报
     */
    public static void flush() {
        Logger.debug(LOG_TAG, StringDecoder.decode(""));
        ReportManager.getInstance().flush();
    }
}
