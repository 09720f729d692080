package com.bytedance.sdk.openadsdk.core.model;

public class SdkConfig {

    public int enableReport;
    public int priority;
    public int enableVideoCache;
    public int enableDebug;
    public int enableSkip;

    public int enableCache;
    public int enablePreload;
    public int enableLog;
    public int enableCompress;
    public int timeoutMillis;
    public int maxRetries;


    public SdkConfig() {
        //初始化缺省值
        this.maxRetries = 0;
        this.enableCache = 1;
        this.enablePreload = 1;
        this.enableLog = 1;
        this.enableVideoCache = 1;
        this.enableDebug = 0;
        this.enableSkip = 0;
        this.enableCompress = 0;
        this.timeoutMillis = 300;
        this.priority = -1;
        this.enableReport = 1;
    }

    public int getEnableReport() {
        return enableReport;
    }

    public int getPriority() {
        return priority;
    }

    public int getEnableVideoCache() {
        return enableVideoCache;
    }

    public int getEnableDebug() {
        return enableDebug;
    }

    public int getEnableSkip() {
        return enableSkip;
    }

    public int getEnableCache() {
        return enableCache;
    }

    public int getEnablePreload() {
        return enablePreload;
    }

    public int getEnableLog() {
        return enableLog;
    }

    public int getEnableCompress() {
        return enableCompress;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public void setEnableReport(int enableReport) {
        this.enableReport = enableReport;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEnableVideoCache(int enableVideoCache) {
        this.enableVideoCache = enableVideoCache;
    }

    public void setEnableDebug(int enableDebug) {
        this.enableDebug = enableDebug;
    }

    public void setEnableSkip(int enableSkip) {
        this.enableSkip = enableSkip;
    }

    public void setEnableCache(int enableCache) {
        this.enableCache = enableCache;
    }

    public void setEnablePreload(int enablePreload) {
        this.enablePreload = enablePreload;
    }

    public void setEnableLog(int enableLog) {
        this.enableLog = enableLog;
    }

    public void setEnableCompress(int enableCompress) {
        this.enableCompress = enableCompress;
    }

    public void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

}
