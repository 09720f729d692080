package com.huawei.hms.support.api.game.util;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.hms.support.log.HMSLog;

import java.lang.reflect.Field;

import app.core.StringDecoder;

public class StatusBarHelper {
    public static int cachedStatusBarHeight = -1;

    public static void updateFullscreenState(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        if ((winParams.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            cachedStatusBarHeight = 0;
        } else {
            cachedStatusBarHeight = -1;
        }
    }

    public static int getStatusBarHeight(Context appContext) {
        if (cachedStatusBarHeight == -1) {
            int statusBarHeight = 0;
            try {
                Class c = Class.forName(StringDecoder.decode(""));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(""));
                int height = (Integer) field.get(obj);
                statusBarHeight = appContext.getResources().getDimensionPixelSize(height);
            } catch (ClassNotFoundException e) {
                HMSLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            } catch (InstantiationException e) {
                HMSLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            } catch (IllegalAccessException e) {
                HMSLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            } catch (NoSuchFieldException e) {
                HMSLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            } catch (Exception e) {
                HMSLog.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
            } finally {
                cachedStatusBarHeight = statusBarHeight;
            }
        }
        return cachedStatusBarHeight;
    }
}
