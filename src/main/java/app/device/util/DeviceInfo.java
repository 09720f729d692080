package app.device.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.util.DisplayUtils;

/**
 * Screen-density conversions and the app's name, for the quick-login page.
 */
public class DeviceInfo {

    private static volatile DeviceInfo instance;

    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceInfo getInstance(Context context) {
        DeviceInfo current = instance;
        if (current == null || current.context != context.getApplicationContext()) {
            current = new DeviceInfo(context);
            instance = current;
        }
        return current;
    }

    public int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    public int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /** The application's label. */
    public String getAppName() {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }
}
