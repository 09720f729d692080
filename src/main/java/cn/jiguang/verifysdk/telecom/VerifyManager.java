/*
 * Static facade whose public calls all go through VerifyEngine.getInstance(). Login and pre-login
 * follow start, then dispatch. start rejects with 2002 or 2016 on the main thread, or builds the
 * AuthContext, binds the listener and arms the 2005 timeout. dispatch then loads the config on the
 * engine's async runner and hands the request to the carrier's helper. getToken uses
 * VerifyEngine.startVerify instead. init must run first, because it sets the engine's context, the
 * initialized flag and the helper factories.
 */
package cn.jiguang.verifysdk.telecom;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jiguang.o.CommonUtils;
import cn.jiguang.verifysdk.auth2.AuthApi;
import cn.jiguang.verifysdk.auth2.AuthProvider;
import cn.jiguang.verifysdk.auth2.AuthRegistry;
import cn.jiguang.verifysdk.auth2.CtAuthHelper;
import cn.jiguang.verifysdk.auth2.MobileAuthProvider;
import cn.jiguang.verifysdk.auth2.MultiOperatorAuthHelper;
import cn.jiguang.verifysdk.auth3.MultiOperatorLogin;
import cn.jiguang.verifysdk.authpage.AuthPageConfig;
import cn.jiguang.verifysdk.authpage.AuthPageEventCallback;
import cn.jiguang.verifysdk.authpage.LoginConfig;
import cn.jiguang.verifysdk.authpage.LoginListener;
import cn.jiguang.verifysdk.authpage.PreLoginCallback;
import cn.jiguang.verifysdk.authpage.ResultCallback;
import cn.jiguang.verifysdk.cache2.AuthContext;
import cn.jiguang.verifysdk.cache2.ConfigManager;
import cn.jiguang.verifysdk.cache2.VerifyConfig;
import cn.jiguang.verifysdk.config.GlobalConfig;
import cn.jiguang.verifysdk.listener.VerifyListener2;
import cn.jiguang.verifysdk.util.DeviceUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The verify SDK's static entry behind VerificationInfImpl, over the engine VerifyEngine: init
 * (app key from the manifest's JPUSH_APPKEY; the operator helpers' factories are registered
 * here), the network check, the auth-page configs, page events, token, pre-login
 * and login requests, and the global switches (GlobalConfig). Answers go to the listeners on the
 * main thread: 8000/8004 init, 2002 not initialised, 2016 network not supported, else the code
 * the engine and the operator helpers compute.
 */
public class VerifyManager {

    public static final int INIT_SUCCESS = 8000;
    public static final int INIT_FAILED = 8004;
    public static final int NOT_INITIALISED = 2002;
    public static final int NETWORK_UNSUPPORTED = 2016;
    /** The request's time: the operators' gateways answer within it or the request ends with 2005. */
    public static final int DEFAULT_TIMEOUT = 10000;

    /**
     * Stored only by the setLoginAuthLogo methods; the size fields keep their old values when the
     * one-argument overload is used.
     */
    public static String logoResName;
    public static String logoWidth;
    public static String logoHeight;
    /**
     * Replaced, never changed in place, by setSDKLoaclChannel.
     */
    public static Set<String> channels = new HashSet<>();

    /**
     * Init answers, rejections from start and getSmsCode, and getToken's errors are posted here,
     * so they run on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static VerifyEngine engine() {
        return VerifyEngine.getInstance();
    }

    public static void init(Context context) {
        init(context, 0, null);
    }

    public static void init(Context context, ResultCallback<String> callback) {
        init(context, 0, callback);
    }

    /**
     * Init succeeds when the app has an app key. The engine registers its activity and
     * orientation watchers, and the operator helpers' factories are set so that the engine and
     * the auth page can create them.
     */
    public static synchronized void init(Context context, int timeOut, final ResultCallback<String> callback) {
        // context must not be null; the engine keeps only the application context.
        Context app = context.getApplicationContext();
        VerifyEngine engine = engine();
        engine.appContext = app;
        engine.init(app);
        // The factories are set again on each init call, each time with new anonymous instances.
        AuthProvider.setFactory(new AuthProvider.AuthProviderFactory() {
            @Override
            public AuthProvider createProvider(Context c) {
                return new MobileAuthProvider();
            }
        });
        CtAuthHelper.setFactory(new CtAuthHelper.CtHelperFactory() {
            @Override
            public CtAuthHelper create(Context c) {
                return new TelecomLogin();
            }
        });
        MultiOperatorAuthHelper.setFactory(new MultiOperatorAuthHelper.MultiHelperFactory() {
            @Override
            public MultiOperatorAuthHelper create(Context c) {
                return new MultiOperatorLogin(c);
            }
        });
        // Success depends only on whether an app key is present; a failed engine.init does not
        // change it.
        final boolean success = !TextUtils.isEmpty(CommonUtils.getAppKey(app));
        engine.initialized.set(success);
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // With an app key the callback gets 8000 and "init success"; without one it
                    // gets 8004 and "appkey is empty".
                    callback.onResult(success ? INIT_SUCCESS : INIT_FAILED, success ? "init success" : "appkey is empty");
                }
            });
        }
    }

    public static boolean isInitSuccess() {
        return engine().initialized.get();
    }

    public static boolean checkVerifyEnable(Context context) {
        return engine().isAvailable(context, false);
    }

    public static void setCustomUIWithConfig(AuthPageConfig portrait) {
        engine().requestWithCallback(portrait);
    }

    public static void setCustomUIWithConfig(AuthPageConfig portrait, AuthPageConfig landscape) {
        engine().requestWithFallback(portrait, landscape);
    }

    public static void loginAuth(Context context, LoginListener listener) {
        loginAuth(context, true, listener, null);
    }

    public static void loginAuth(Context context, boolean autoFinish, LoginListener listener) {
        loginAuth(context, autoFinish, listener, null);
    }

    public static void loginAuth(Context context, LoginConfig config, LoginListener listener) {
        // A null config falls back to autoFinish true and no page callback.
        if (config == null) {
            loginAuth(context, true, listener, null);
        } else {
            loginAuth(context, config.autoFinish, listener, config.authPageEventCallback);
        }
    }

    /**
     * Not initialised: 2002; no SIM on the mobile network: 2016; else the engine takes the
     * request: with the verify configuration the operator's helper pre-logs in and opens the auth
     * page, whose login button ends the request with the token (6000) and whose close ends it
     * with the cancel code.
     */
    public static void loginAuth(final Context context, boolean autoFinish, final LoginListener listener,
                                 AuthPageEventCallback pageCallback) {
        // The page callback is set before start runs, so it is replaced even when start then
        // rejects the request.
        engine().setConfigListener(pageCallback);
        final AuthContext request = start(context, AuthContext.Type.LOGIN, DEFAULT_TIMEOUT, listener);
        if (request == null) {
            return;
        }
        dispatch(request, true);
    }

    public static void getToken(Context context, LoginListener listener) {
        getToken(context, 0, listener);
    }

    public static void getToken(Context context, int timeOut, final LoginListener listener) {
        engine().startVerify(context, timeOut, new VerifyListener2() {
            @Override
            public void onError(final int code, final String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onResult(code, message, null);
                        }
                    }
                });
            }

            @Override
            public void onResult(int code, String content, String operator) {
                // Results are forwarded straight away, on whatever thread the engine's login
                // listener runs on.
                if (listener != null) {
                    listener.onResult(code, content, operator);
                }
            }
        });
    }

    /** The operator's helper fetches the masked number: the answer is its code, 7000 when it has one. */
    public static void preLogin(Context context, int timeOut, final PreLoginCallback callback) {
        // Timeouts below 1000 ms fall back to the default: 500 becomes 10000, while 3000 stays
        // 3000.
        final AuthContext request = start(context, AuthContext.Type.PRE_LOGIN, timeOut < 1000 ? DEFAULT_TIMEOUT : timeOut,
                new LoginListener() {
                    @Override
                    public void onResult(int code, String content, String operator) {
                        if (callback != null) {
                            // The operator argument is dropped; the callback gets only the code
                            // and the content.
                            callback.onResult(code, content);
                        }
                    }
                });
        if (request == null) {
            return;
        }
        dispatch(request, false);
    }

    /**
     * With the verify configuration, the operator's helper takes the request: a login (pre-login,
     * then the auth page) or only the pre-login. No helper for the operator: 2018.
     */
    private static void dispatch(final AuthContext request, final boolean login) {
        // Runs off the caller's thread; prepare returning false ends the work here without posting
        // a code.
        engine().runAsync(new Runnable() {
            @Override
            public void run() {
                if (!ConfigManager.getInstance().prepare(true, "", request)) {
                    return;
                }
                VerifyConfig config = request.config;
                // The helper is chosen by carrier name; the CT helper gets the secondary pair, and
                // the multi-operator helper an item from pickItem(true) for login or null
                // arguments for pre-login.
                AuthApi helper = AuthRegistry.getProvider(request.androidContext, DeviceUtils.getCarrierName(request.androidContext));
                if (helper instanceof CtAuthHelper) {
                    CtAuthHelper ct = (CtAuthHelper) helper;
                    if (login) {
                        ct.login(request.androidContext, config.networkGroup.secondaryValue, config.networkGroup.secondaryKey, request);
                    } else {
                        ct.preLogin(request.androidContext, config.networkGroup.secondaryValue, config.networkGroup.secondaryKey, request, null);
                    }
                } else if (helper instanceof MultiOperatorAuthHelper) {
                    MultiOperatorAuthHelper multi = (MultiOperatorAuthHelper) helper;
                    if (login) {
                        multi.login(config.networkGroup.pickItem(true), request);
                    } else {
                        multi.preLogin(null, request, null);
                    }
                } else {
                    // Any other helper type, or none at all, ends with 2018.
                    request.message = "operator not supported";
                    request.postResult(2018);
                }
            }
        });
    }

    /**
     * A request the engine can take: initialised (else 2002) and on an operator's mobile network
     * (else 2016) — those answers reach the listener at once on the main thread. The request's
     * timeout is started.
     */
    private static AuthContext start(Context context, AuthContext.Type type, long timeout, final LoginListener listener) {
        // The init check comes first: an SDK that is not initialised and has no mobile network
        // answers 2002, not 2016.
        final int code = !isInitSuccess() ? NOT_INITIALISED : !checkVerifyEnable(context) ? NETWORK_UNSUPPORTED : 0;
        if (code != 0) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onResult(code, code == NOT_INITIALISED ? "sdk not initialised" : "network type not supported", null);
                    }
                }
            });
            return null;
        }
        // The start time is in seconds, as in VerifyEngine.startVerify.
        AuthContext request = new AuthContext(context, engine().getHandler(), type, System.currentTimeMillis() / 1000, timeout);
        request.appId = CommonUtils.getAppKey(context.getApplicationContext());
        request.setLoginListener(listener);
        // The timeout is armed only after the listener is bound, so a timeout that fires always
        // reaches it.
        request.sendDelayed(2005, timeout);
        return request;
    }

    public static void getSmsCode(Context context, String phone, String tempId, String signId,
                                  final ResultCallback<String> callback) {
        final boolean ready = isInitSuccess();
        // Always answers 3001 when initialised and 2002 otherwise; the arguments do not change the
        // answer.
        final int code = ready ? 3001 : NOT_INITIALISED;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(code, ready ? "sms server not reachable" : "sdk not initialised");
                }
            });
        }
    }

    /** Drops the operators' cached pre-login answers. */
    public static void clearPreLoginCache() {
        // Before init there is no app context, so nothing is cleared.
        Context context = engine().appContext;
        if (context == null) {
            return;
        }
        AuthApi[] helpers = {AuthProvider.getInstance(context), CtAuthHelper.getInstance(context),
                MultiOperatorAuthHelper.getInstance(context)};
        // A helper the factory can't create (null) is skipped.
        for (AuthApi helper : helpers) {
            if (helper != null) {
                helper.clearCache();
            }
        }
    }

    /** Closes the open auth page (the page's own cleanup ends the request). */
    public static void dismissLoginAuthActivity() {
        // finish true and no callback.
        dismissLoginAuthActivity(true, null);
    }

    public static void dismissLoginAuthActivity(boolean finish, ResultCallback<String> callback) {
        Context context = engine().appContext;
        // Only the CT and multi-operator helpers are asked, and each existing one gets the same
        // callback.
        AuthApi[] helpers = context == null ? new AuthApi[0]
                : new AuthApi[]{CtAuthHelper.getInstance(context), MultiOperatorAuthHelper.getInstance(context)};
        boolean asked = false;
        for (AuthApi helper : helpers) {
            if (helper != null) {
                helper.requestToken(finish, callback);
                asked = true;
            }
        }
        // With no app context or neither helper available, the callback gets 2002 at once, on the
        // caller's thread.
        if (!asked && callback != null) {
            callback.onResult(NOT_INITIALISED, "no auth page open");
        }
    }

    public static void setCMDebug(boolean enable) {
        // Each setter also sets a matching flag, so the value is marked as chosen by the app even
        // when it equals the default.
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
        // A copy is stored, so later changes to the caller's set don't show through; null becomes
        // an empty set.
        channels = channelSet == null ? new HashSet<String>() : new HashSet<>(channelSet);
    }

}
