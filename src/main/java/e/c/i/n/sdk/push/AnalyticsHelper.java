package e.c.i.n.sdk.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.AnalyticsConfig;

public class AnalyticsHelper {

    public static String getChannel(Context context) {
        return AnalyticsConfig.getChannel(context);
    }

    public static String getRegistrationId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

}
