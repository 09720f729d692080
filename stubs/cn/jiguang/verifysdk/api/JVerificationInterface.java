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

    private static JVerifyUIConfig customUIConfig;

    public static boolean isInitSuccess() {
        return initialised;
    }

    /**
     * Whether the carrier's one-click gateway can verify this device's number: it needs a SIM on a
     * mobile data network and the carrier's servers, which this stand-in does not reach, so never.
     */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** The look of the auth page for the next loginAuth. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    /** Answers at once that no login token can be had (code 6001), since the gateway is not reachable. */
    public static void loginAuth(Context context, VerifyListener listener) {
        listener.onResult(6001, "fetch loginToken failed: carrier gateway not reachable", null);
    }

    /** Closes the auth page (none is open here). */
    public static void dismissLoginAuthActivity() {
    }
}
