// Stand-in for the analytics SDK core's instance API (its core is not in this source).
package app.tracker;

import android.content.Context;

import java.util.LinkedHashMap;

/** The calls app.report3.Reporter forwards to the SDK instance. */
public interface ReportApi {
    void logEventSilent(String content, LinkedHashMap<String, String> config);

    void logEvent(int level, String content, LinkedHashMap<String, String> config);

    void logLevelEvent(int level, String content, LinkedHashMap<String, String> config);

    void logCustomEvent(String content, LinkedHashMap<String, String> config);

    void onReport(int type);

    void setAppKey(int level, String key);

    void removeKey(int level, String key);

    void setChannelInfo(Context context, String channel, String subChannel);

    void setEnabled(int level, boolean enabled);

    void putContextParams(Context context, LinkedHashMap<String, String> config);

    void setContextLevel(Context context, int level);

    void start(Context context);

    void setContext(Context context);

    void setTimestamp(long time);

    void setSessionTimeout(long timeout);

    void setContextData(Context context, LinkedHashMap<String, String> data);
}
