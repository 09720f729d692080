package com.kepler.sdk;

import android.content.Context;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StatReporter {
    public Context context;
    public ExecutorService executor;
    public String appKey;
    public String baseUrl;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void ensureExecutor(){
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public void setContext(Context context){
        this.context = context;

    }

    public  void reportActive() {
        if (SdkPrefs.shouldActivate()) {
            validate();

            String data = app.core.StringDecoder.decode("")
                    + appKey + app.core.StringDecoder.decode("")
                    + StatsTracker.version + app.core.StringDecoder.decode("")
                    + DeviceInfo.getAppVersion(context) + app.core.StringDecoder.decode("")
                    + DeviceInfo.buildDeviceInfo(context) + app.core.StringDecoder.decode("")
                    + DeviceInfo.encodeNetworkInfo(context);
            send( data );
        }
    }

    public void validate() {
        if (context == null) {
            throw new IllegalStateException(app.core.StringDecoder.decode(""));
        }

        if ((appKey == null) || (appKey.length() == 0)) {
            throw new IllegalStateException(app.core.StringDecoder.decode(""));
        }

        if ((baseUrl == null) || !StatsTracker.isValidUrl(baseUrl)) {
            throw new IllegalStateException(app.core.StringDecoder.decode(""));
        }
    }

    public void send(String data) {
        ensureExecutor();
        executor.submit(new ReportTask(baseUrl, data, context));
    }

    public  void reportEvent(String string, boolean flag) {
        boolean flag2 = SdkPrefs.isDayChanged(app.core.StringDecoder.decode(""), new Date().getDate());
        if (flag2 || flag == false) {
            validate();

            String data =  app.core.StringDecoder.decode("")
                    + appKey + app.core.StringDecoder.decode("")
                    + StatsTracker.version + app.core.StringDecoder.decode("")
                    + DeviceInfo.getAppVersion(context) + app.core.StringDecoder.decode("")
                    + DeviceInfo.buildDeviceInfo(context) + app.core.StringDecoder.decode("")
                    + string;
            send( data );
        }
    }
}
