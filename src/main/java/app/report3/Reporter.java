package app.report3;

import android.content.Context;

import app.tracker.ConfigManager;
import app.tracker.ReportApi;
import app.tracker.ReportManager;
import app.core.StringDecoder;

import java.util.LinkedHashMap;

/**
 * 用于上报数据的入口，调用均转发给ReportApi。
 */
public abstract class Reporter {

    public static ReportApi delegate = null;

    public static void initialize(){
        ReportManager.init();
    }

    public static void logEventSilent(String content, LinkedHashMap<String, String> config){
        if (null != getDelegate()) delegate.logEventSilent(content, config);
    }
    public static void logEventWithParams(String content, LinkedHashMap<String, String> config){
        if (null != getDelegate()) delegate.logEvent(0, content, config);
    }

    public static void logLevelEvent(int level, String content, LinkedHashMap<String, String> config){
        if (null != getDelegate()) delegate.logLevelEvent(level, content, config);
    }
    public static void logCustomEvent(String content, LinkedHashMap<String, String> config){
        if (null != getDelegate()) delegate.logCustomEvent(content, config);
    }

    public static void logEvent(int level, String content, LinkedHashMap<String, String> config){
        if (null != getDelegate()) delegate.logEvent(level, content, config);
    }

    public static void reportNow(){
        if (null != getDelegate()) delegate.onReport(-1);
    }
    public static void setAppKey(String key){
        if (null != getDelegate()) {
            delegate.setAppKey(1, key);
            delegate.setAppKey(0, key);
            delegate.setAppKey(3, key);
            delegate.setAppKey(2, key);
        }
    }
    public static void removeKey(String appKey){
        if (null != getDelegate()) {
            delegate.removeKey(1, appKey);
            delegate.removeKey(0, appKey);
            delegate.removeKey(3, appKey);
            delegate.removeKey(2, appKey);
        }
    }
    @Deprecated
    public static void setChannelInfo(Context context, String channel, String subChannel){
        if (null != getDelegate()) delegate.setChannelInfo(context, channel, subChannel);
    }
    public static void setEnabled(boolean enableReport){
        if (null != getDelegate()) {
            delegate.setEnabled(1, enableReport);
            delegate.setEnabled(0, enableReport);
            delegate.setEnabled(3, enableReport);
            delegate.setEnabled(2, enableReport);
        }
    }
    public static void putContextParams(Context context, LinkedHashMap<String, String> config){
        if (null != getDelegate()) delegate.putContextParams(context, config);
    }
    @Deprecated
    public static void setContextLevel(Context contextLevel){
        if (null != getDelegate()) delegate.setContextLevel(contextLevel, -1);
    }

    public static void start(Context context) {
        if (null != getDelegate()) {
            delegate.start(context);
        }
    }

    public static void setContext(Context context){
        if (null != getDelegate()) delegate.setContext(context);
    }
    public static void setTimestamp(long time){
        if (null != getDelegate()) delegate.setTimestamp(time);
    }
    public static void setSessionTimeout(long sessionTimeout){
        if (null != getDelegate()) delegate.setSessionTimeout(sessionTimeout);
    }

    public static void setContextData(Context context, LinkedHashMap<String, String> data) {
        if (null != getDelegate()) delegate.setContextData(context, data);
    }

    public static boolean isReportEnabled(){
        return ReportManager.isEnabled(StringDecoder.decode(""));
    }
    public static void registerAppKey(){
        ConfigManager.getInstance().register(StringDecoder.decode(""));
    }

    public static synchronized ReportApi getDelegate(){
        if (null == delegate) delegate = ReportManager.getApi(StringDecoder.decode(""));
        return delegate;
    }
}
