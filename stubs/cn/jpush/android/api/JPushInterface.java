// Stand-in for JPush's JPushInterface (vendor push SDK, not served): no push service behind it;
// init records the start and the registration id is empty until a push service gives one.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialised;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialised = true;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
