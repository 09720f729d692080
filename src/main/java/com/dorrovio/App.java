package com.dorrovio;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import com.dorrovio.common.ApplicationContext;
import com.dorrovio.common.util.third.AlibcUtil;
import com.dorrovio.ui.view.header.LottieHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrovio.user.interceptor.LoginBindPhoneInterceptor;
import com.dorrovio.user.interceptor.LoginInterceptor;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.Config;
import com.xiaojinzi.component.impl.application.ModuleManager;
import com.xiaojinzi.component.support.RxErrorIgnoreUtil;

import app.core.StringDecoder;
import e.c.i.n.sdk.jd.JdSdkInit;
import e.c.i.n.sdk.push.PushSdkInit;
import base.core.infra.thirdparty.sdk.share.ShareApiHelper;
import e.c.i.n.sdk.umeng.UmengHelper;
import base.core.init.startup.StartupInitializer;
import base.core.ui.common.event.AppStateBus;
import base.core.ui.common.init.MainProcessInitializer;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class App extends ApplicationContext {
    /**
     * 通过反射将构造器设为可访问, 并把单例对象上的布尔字段设为 true
     */
    public static void applyReflectiveSettings() {
        try {
            Class<?> clazz = Class.forName(
                    StringDecoder.decode(
                            ""));
            Constructor<?> ctor = clazz.getDeclaredConstructor(String.class);
            ctor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> targetClass = Class.forName(
                    StringDecoder.decode(""));
            Method instanceGetter = targetClass.getDeclaredMethod(StringDecoder.decode(""));
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);
            Field flagField = targetClass.getDeclaredField(StringDecoder.decode(""));
            flagField.setAccessible(true);
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
            if (notificationManager != null) {
                NotificationChannelGroup group = new
                        NotificationChannelGroup(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                notificationManager.createNotificationChannelGroup(group);

                NotificationChannel channel = new
                        NotificationChannel(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setGroup(StringDecoder.decode(""));
                channel.enableLights(true); //设置提示灯
                channel.enableVibration(true); //设置震动
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannels();

        String processName = getCurrentProcessName(this);
        UmengHelper.init(this);
        PushSdkInit.init(this);
        StartupInitializer.init(this);
        ShareApiHelper.init(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ShareApiHelper.api.registerApp(StringDecoder.decode(""));
            }
        }, filter);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, refreshLayout) -> {
            return new LottieHeader(context);
        });
        if (getPackageName().equals(processName)) {
            AlibcUtil.INSTANCE.init(this);
            JdSdkInit.init(this);
            MainProcessInitializer.init(this);

            //出错时打印堆栈
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler((Consumer<Throwable>) throwable ->
                    throwable.printStackTrace()
            );
            //跟踪前台的 Activity
            trackForegroundActivity();
            Component.init(false,
                    Config.with(this)
                            // 路由跳转的重复检查拦截器
                            .useRouteRepeatCheckInterceptor(false)
                            .build());
            Component.registerInterceptor(LoginInterceptor.class);
            Component.registerInterceptor(LoginBindPhoneInterceptor.class);
            RxErrorIgnoreUtil.ignoreError();
            //注册所有模块
            ModuleManager.getInstance().registerArr(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        }
    }

    private void trackForegroundActivity() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public int startedCount = 0;
            /** 是否处于后台 */
            public boolean isBackground = true;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                if (this.isBackground) {
                    isBackground = false;
                    Pair<Activity, Boolean> pair = new Pair<>(activity, false);
                    //App ---> Foreground 应用程序进入前台!!!
                    AppStateBus.ForegroundSubject.get().onNext(pair);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ApplicationContext.currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount == 0) {
                    isBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
