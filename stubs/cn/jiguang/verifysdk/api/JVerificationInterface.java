// Stand-in for JiGuang's one-click login entry JVerificationInterface (vendor SDK, not served):
// only the start-up calls; init records that the SDK was started.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    private static boolean debugMode;
    private static boolean initialised;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialised = true;
    }
}
