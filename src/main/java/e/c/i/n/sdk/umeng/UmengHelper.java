package e.c.i.n.sdk.umeng;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrovio.common.bean.DataBean;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

import app.api.MiscApi;
import app.core.impl.net.ApiClient;
import app.util.ResourceUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import static app.core.StringDecoder.decode;

public class UmengHelper {

    public static Context appContext;

    public static final String EVENT_KEY_1 = decode("");
    public static final String EVENT_KEY_2 = decode("");
    public static final String EVENT_KEY_3 = decode("");
    public static final String EVENT_KEY_4 = decode("");
    public static final String EVENT_KEY_5 = decode("");
    public static final String EVENT_KEY_6 = decode("");
    public static final String EVENT_KEY_7 = decode("");
    public static final String EVENT_KEY_8 = decode("");
    public static final String EVENT_KEY_9 = decode("");
    public static final String EVENT_KEY_10 = decode("");
    public static final String EVENT_KEY_11 = decode("");
    public static final String EVENT_KEY_12 = decode("");
    public static final String EVENT_KEY_13 = decode("");
    public static final String EVENT_KEY_14 = decode("");
    public static final String EVENT_KEY_15 = decode("");
    public static final String EVENT_KEY_16 = decode("");
    public static final String EVENT_KEY_17 = decode("");
    public static final String EVENT_KEY_18 = decode("");
    public static final String EVENT_KEY_19 = decode("");
    public static final String EVENT_KEY_20 = decode("");
    public static final String EVENT_KEY_21 = decode("");
    public static final String EVENT_KEY_22 = decode("");
    public static final String EVENT_KEY_23 = decode("");
    public static final String EVENT_KEY_24 = decode("");
    public static final String EVENT_KEY_25 = decode("");
    public static final String EVENT_KEY_26 = decode("");
    public static final String EVENT_KEY_27 = decode("");
    public static final String EVENT_KEY_28 = decode("");
    public static final String EVENT_KEY_29 = decode("");

    public static void init(Application app) {
        appContext = app.getApplicationContext();
        UMConfigure.init(app,UMConfigure.DEVICE_TYPE_PHONE,decode(""));
        UMConfigure.setLogEnabled(false);
        UMConfigure.setProcessEvent(true);

        // 友盟
        PlatformConfig.setQQZone(decode(""), decode(""));
        PlatformConfig.setWeixin(decode(""), decode(""));


        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                PushAgent.getInstance(activity).onAppStart();
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                MobclickAgent.onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                MobclickAgent.onPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public static String getChannel(Context context) {
        return AnalyticsConfig.getChannel(context);
    }

    public static String[] getDeviceIds(Context context) {
        String ids[] = new String[2];
        if (context != null) {
            try {
                ids[0] = DeviceConfig.getDeviceIdForGeneral(context);
                ids[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return ids;
    }

    public static void reportEventOne() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventTwo() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventThree() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventFour() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventFive() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventSix() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventSeven() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventEight() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventNine() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventTen() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventEleven() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventTwelve() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventThirteen() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEvent(String eventId) {
        MobclickAgent.onEvent(appContext, eventId);
    }

    public static void reportEventFourteen() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static void reportEventWithValue(String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(decode(""), value);
        MobclickAgent.onEvent(appContext, decode(""), params);
    }

    public static void reportEventFifteen() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

    public static String storedValue = null;

    public static String getStoredValue(Context context) {
        if (TextUtils.isEmpty(storedValue)){
            storedValue = ResourceUtils.readStored(context,decode(""));
        }
        return storedValue;
    }

    public static void reportEventWithParams(String eventId,String value1,String value2){
        Map<String, String> params = new HashMap<>();
        params.put(decode(""),value1);
        params.put(decode(""),value2);
        MobclickAgent.onEvent(appContext, eventId,params);
    }

    @SuppressLint("CheckResult")
    public static void reportEventWithLabel(String label) {
        uploadAndTrack(label, null);
    }

    @SuppressLint("CheckResult")
    public static void uploadAndTrack(String label, String value) {
        ApiClient.instance
                .create(MiscApi.class)
                .onEvent(label, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<DataBean<Object>>) apiResponse -> {
                });

        // 友盟
        reportEvent(label);
    }

    public static void reportEventSixteen() {
        MobclickAgent.onEvent(appContext, decode(""));
    }

}
