/*
 * Finds its implementation on first use and then forwards each static call unchanged. The lookup
 * runs at most once per process, under the class lock: a failed load installs the stub for good,
 * so later calls never try the real bridge again.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

import cn.jiguang.verifysdk.activity.CycleActivity;
import cn.jiguang.verifysdk.bridge.StubVerificationInf;

/**
 * JVerification's public entry: each call goes to the SDK's bridge VerificationInfImpl, looked up
 * by name; where that class is not in the build or cannot be set up, to the inert
 * StubVerificationInf.
 */
public class JVerificationInterface {

    /**
     * Null until the first call and never reset after that.
     */
    private static JVerificationInf impl;

    private static synchronized JVerificationInf impl() {
        if (impl == null) {
            try {
                // Loaded by name through reflection, so this class builds without the bridge
                // present; the bridge must extend JVerificationInf and have a no-argument
                // constructor reachable from here.
                impl = (JVerificationInf) Class.forName("cn.jiguang.verifysdk.bridge.VerificationInfImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // Catching Throwable covers a missing class, a failed cast and anything the
                // constructor throws, and each of these ends in the stub.
                impl = new StubVerificationInf();
            }
        }
        return impl;
    }

    public static void setDebugMode(boolean debug) {
        impl().setDebugMode(debug);
    }

    public static void init(Context context) {
        // This form passes no timeout or callback, so success can only be checked afterwards with
        // isInitSuccess.
        impl().init(context);
    }

    public static boolean isInitSuccess() {
        return impl().isInitSuccess();
    }

    /** Whether this device's network lets the carrier's gateway verify the number. */
    public static boolean checkVerifyEnable(Context context) {
        return impl().checkVerifyEnable(context);
    }

    /** The look of the auth page for the next loginAuth. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        impl().setCustomUIWithConfig(config);
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        impl().loginAuth(context, listener);
    }

    public static void dismissLoginAuthActivity() {
        impl().dismissLoginAuthActivity();
    }

    /** The page logic a host Activity of the SDK forwards to (1: the one-click login page). */
    public static CycleActivity getActivity(int activityType) {
        return impl().getActivity(activityType);
    }
}
