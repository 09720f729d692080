package cn.jiguang.verifysdk.telecom;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jiguang.o.CommonUtils;
import cn.jiguang.verifysdk.auth2.AuthController;
import cn.jiguang.verifysdk.auth2.ConfigChangeDispatcher;
import cn.jiguang.verifysdk.auth2.ConfigHolder;
import cn.jiguang.verifysdk.auth2.LifecycleMonitor;
import cn.jiguang.verifysdk.authpage.AuthPageConfig;
import cn.jiguang.verifysdk.authpage.AuthPageEventCallback;
import cn.jiguang.verifysdk.authpage.LoginConfig;
import cn.jiguang.verifysdk.authpage.LoginListener;
import cn.jiguang.verifysdk.authpage.PreLoginCallback;
import cn.jiguang.verifysdk.authpage.ResultCallback;
import cn.jiguang.verifysdk.config.GlobalConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * The verify SDK's static entry behind VerificationInfImpl: init (app key from the manifest's
 * JPUSH_APPKEY), the network check (a SIM with an operator on mobile data), the auth-page configs
 * (kept in ConfigHolder), page events (AuthController) and the global switches (GlobalConfig).
 * Answers go to the listeners on the main thread with JVerification's codes: 8000/8004 init,
 * 2002 not initialised, 2016 network not supported, 6001 no token from the operator.
 */
public class VerifyManager {

    public static final int INIT_SUCCESS = 8000;
    public static final int INIT_FAILED = 8004;
    public static final int NOT_INITIALISED = 2002;
    public static final int NETWORK_UNSUPPORTED = 2016;
    public static final int TOKEN_FAILED = 6001;

    public static Context appContext;
    public static volatile boolean initSuccess;
    public static ConfigChangeDispatcher configChanges;
    public static final ConfigHolder configs = new ConfigHolder();
    public static String logoResName;
    public static String logoWidth;
    public static String logoHeight;
    public static Set<String> channels = new HashSet<>();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        init(context, 0, null);
    }

    public static void init(Context context, ResultCallback<String> callback) {
        init(context, 0, callback);
    }

    /**
     * Init succeeds when the app has an app key; the activity and orientation watchers are
     * registered once, as VerifyManager2.init does.
     */
    public static synchronized void init(Context context, int timeOut, final ResultCallback<String> callback) {
        appContext = context.getApplicationContext();
        if (configChanges == null && appContext instanceof Application) {
            int orientation = appContext.getResources().getConfiguration().orientation;
            LifecycleMonitor monitor = new LifecycleMonitor(orientation);
            configChanges = new ConfigChangeDispatcher(orientation);
            configChanges.addListener(monitor);
            ((Application) appContext).registerActivityLifecycleCallbacks(monitor);
            appContext.registerComponentCallbacks(configChanges);
        }
        initSuccess = !TextUtils.isEmpty(CommonUtils.getAppKey(appContext));
        if (callback != null) {
            final int code = initSuccess ? INIT_SUCCESS : INIT_FAILED;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(code, initSuccess ? "init success" : "appkey is empty");
                }
            });
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** The operator's gateway needs a ready SIM with an operator and the mobile network active. */
    public static boolean checkVerifyEnable(Context context) {
        if (context == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (tm == null || cm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY
                || TextUtils.isEmpty(tm.getSimOperator())) {
            return false;
        }
        NetworkInfo active = cm.getActiveNetworkInfo();
        return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static void setCustomUIWithConfig(AuthPageConfig portrait) {
        configs.setConfigs(portrait, null);
    }

    public static void setCustomUIWithConfig(AuthPageConfig portrait, AuthPageConfig landscape) {
        configs.setConfigs(portrait, landscape);
    }

    public static void loginAuth(Context context, LoginListener listener) {
        loginAuth(context, true, listener, null);
    }

    public static void loginAuth(Context context, boolean autoFinish, LoginListener listener) {
        loginAuth(context, autoFinish, listener, null);
    }

    public static void loginAuth(Context context, LoginConfig config, LoginListener listener) {
        if (config == null) {
            loginAuth(context, true, listener, null);
        } else {
            loginAuth(context, config.autoFinish, listener, config.authPageEventCallback);
        }
    }

    /**
     * Not initialised: 2002; no SIM on mobile data: 2016; else the operator's token, which needs
     * the operator's one-tap SDK (not in this build): 6001.
     */
    public static void loginAuth(Context context, boolean autoFinish, LoginListener listener,
                                 AuthPageEventCallback pageCallback) {
        AuthController.setCallback(pageCallback);
        answer(context, listener);
    }

    public static void getToken(Context context, LoginListener listener) {
        answer(context, listener);
    }

    public static void getToken(Context context, int timeOut, LoginListener listener) {
        answer(context, listener);
    }

    public static void preLogin(Context context, int timeOut, final PreLoginCallback callback) {
        final int code = check(context);
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(code, message(code));
                }
            });
        }
    }

    public static void getSmsCode(Context context, String phone, String tempId, String signId,
                                  final ResultCallback<String> callback) {
        final int code = initSuccess ? 3001 : NOT_INITIALISED;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(code, initSuccess ? "sms server not reachable" : message(code));
                }
            });
        }
    }

    public static void clearPreLoginCache() {
    }

    /** No auth page is open in this build, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }

    public static void dismissLoginAuthActivity(boolean finish, ResultCallback<String> callback) {
        if (callback != null) {
            callback.onResult(NOT_INITIALISED, "no auth page open");
        }
    }

    public static void setCMDebug(boolean enable) {
        GlobalConfig.cmDebugSet = true;
        GlobalConfig.cmDebug = enable;
    }

    public static void setControlWifiSwitch(boolean enable) {
        GlobalConfig.controlWifiSet = true;
        GlobalConfig.controlWifiSwitch = enable;
    }

    public static void setDebugMode(boolean enable) {
        GlobalConfig.debugModeSet = true;
        GlobalConfig.debugMode = enable;
    }

    public static void setHosts(String hosts) {
        GlobalConfig.hostsSet = true;
        GlobalConfig.hosts = hosts;
    }

    public static void setSmsIntervalTime(long interval) {
        GlobalConfig.smsIntervalSet = true;
        GlobalConfig.smsIntervalTime = interval;
    }

    public static void setTest(Bundle options) {
        GlobalConfig.testSet = true;
        GlobalConfig.test = options;
    }

    public static void setLoginAuthLogo(String drawableResName) {
        logoResName = drawableResName;
    }

    public static void setLoginAuthLogo(String drawableResName, String width, String height) {
        logoResName = drawableResName;
        logoWidth = width;
        logoHeight = height;
    }

    public static void setSDKLoaclChannel(Set<String> channelSet) {
        channels = channelSet == null ? new HashSet<String>() : new HashSet<>(channelSet);
    }

    private static int check(Context context) {
        if (!initSuccess) {
            return NOT_INITIALISED;
        }
        if (!checkVerifyEnable(context)) {
            return NETWORK_UNSUPPORTED;
        }
        return TOKEN_FAILED;
    }

    private static String message(int code) {
        switch (code) {
            case NOT_INITIALISED:
                return "sdk not initialised";
            case NETWORK_UNSUPPORTED:
                return "network type not supported";
            default:
                return "fetch token failed: operator sdk not available";
        }
    }

    private static void answer(Context context, final LoginListener listener) {
        final int code = check(context);
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(code, message(code), null);
                }
            });
        }
    }
}
