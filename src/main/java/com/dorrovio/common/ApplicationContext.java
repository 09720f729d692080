package com.dorrovio.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.List;

import app.util.ResourceUtils;

/**
 * The Application base: hands the app context to the helpers ({@link ResourceUtils}), keeps the
 * activity in front ({@link #currentActivity}, written by App's lifecycle tracker) and tells
 * which process is running.
 */
public class ApplicationContext extends Application
{
    public static Activity currentActivity;

    @Override
    public void onCreate()
    {
        super.onCreate();
        ResourceUtils.setContext(this);
    }

    /** The name of the process this code runs in, or null when it can't be told. */
    public String getCurrentProcessName(Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Application.getProcessName() != null)
        {
            return Application.getProcessName();
        }
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null)
        {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null)
        {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes)
        {
            if (info.pid == pid)
            {
                return info.processName;
            }
        }
        return null;
    }
}
