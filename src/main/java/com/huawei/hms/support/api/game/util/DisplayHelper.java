package com.huawei.hms.support.api.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.huawei.hms.support.log.HMSLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.core.StringDecoder;

public class DisplayHelper {
    public static DisplayHelper INSTANCE;
    public int cachedNotchHeight;

    public static synchronized DisplayHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DisplayHelper();
        }
        return INSTANCE;
    }

    public int getNotchHeight(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return cachedNotchHeight;
        }
        if (cachedNotchHeight == 0) {
            int[] notchSize = queryNotchSize(activity);
            cachedNotchHeight = notchSize[1];
        }
        return cachedNotchHeight;
    }

    private int[] queryNotchSize(Context appContext) {
        int[] size = {0, 0};
        try {
            ClassLoader classLoader = appContext.getClassLoader();
            Class helperClass = classLoader.loadClass(StringDecoder.decode(""));
            Method method = helperClass.getMethod(StringDecoder.decode(""));

            size = (int[]) method.invoke(helperClass);
        } catch (NoSuchMethodException e) {
            HMSLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (IllegalAccessException e) {
            HMSLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (InvocationTargetException e) {
            HMSLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            HMSLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return size;
    }

    public boolean hasNotchMetaData(Context appContext) {
        if (appContext == null) {
            return false;
        }
        try {
            ApplicationInfo ai = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                return ai.metaData.getBoolean(StringDecoder.decode(""));
            }
        } catch (PackageManager.NameNotFoundException e) {
            HMSLog.w(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return false;
    }
}
