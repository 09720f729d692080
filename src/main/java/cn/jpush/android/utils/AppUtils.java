/*
 * isAppForeground scans the running processes for one named like the package, which by Android
 * default is the app's main process, and reports whether it is in the foreground. If there is no
 * process list or no match, the result is false. isBlocked is simply the negation of that.
 */
package cn.jpush.android.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Whether the app is in the foreground (an in-app message shows only then, unless allowed). */
public class AppUtils {

    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (context.getPackageName().equals(process.processName)) {
                // Only the first matching process decides the answer.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isBlocked(Context context) {
        return !isAppForeground(context);
    }
}
