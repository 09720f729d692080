/*
 * Singleton engine that runs a verify request from start to end. startVerify checks readiness, the
 * network and the single in-progress flag, builds an AuthContext with a ResultHolder, arms a 2005
 * timeout message and runs VerifyTask on the executors. The task loads the config and hands the
 * request to the operator helper chosen by carrier name. Results reach ResultHandler on the
 * work-thread looper as Messages whose what is the code and whose obj is the AuthContext.
 * ResultHandler builds the encrypted token for 2000, may retry once on 2001, finishes the context
 * and forwards a message of type 11 to callbackHandler.
 */
package cn.jiguang.verifysdk.telecom;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.core.BaseVerifier;
import cn.jiguang.verifysdk.authpage.AuthPageConfig;
import cn.jiguang.verifysdk.authpage.AuthPageEventCallback;
import cn.jiguang.verifysdk.authpage.LoginListener;
import cn.jiguang.verifysdk.authpage.ResultCallback;
import cn.jiguang.verifysdk.auth2.AuthApi;
import cn.jiguang.verifysdk.auth2.AuthController;
import cn.jiguang.verifysdk.auth2.AuthProvider;
import cn.jiguang.verifysdk.auth2.AuthRegistry;
import cn.jiguang.verifysdk.auth2.ConfigChangeDispatcher;
import cn.jiguang.verifysdk.auth2.ConfigHolder;
import cn.jiguang.verifysdk.auth2.CtAuthHelper;
import cn.jiguang.verifysdk.auth2.LifecycleMonitor;
import cn.jiguang.verifysdk.auth2.MultiOperatorAuthHelper;
import cn.jiguang.verifysdk.cache2.AuthContext;
import cn.jiguang.verifysdk.cache2.ConfigManager;
import cn.jiguang.verifysdk.cache2.ResultHolder;
import cn.jiguang.verifysdk.cache2.StateChecker;
import cn.jiguang.verifysdk.cache2.VerifyConfig;
import cn.jiguang.verifysdk.listener.VerifyListener2;
import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.DigestUtils;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.verifysdk.util.ReflectiveCipher;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import app.core.StringDecoder;

/**
 * <p>
 * VerifyEngine是鉴权融合SDK的中枢，所有的业务请求都在这里受理。
 */
public class VerifyEngine extends BaseVerifier {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built engine to
     * other threads.
     */
    public static volatile VerifyEngine instance;
    /**
     * Holds the auth-page configs that requestWithCallback and requestWithFallback store and
     * getCallbackById reads by id.
     */
    public ConfigHolder dispatcher = new ConfigHolder();
    /**
     * Static, so lifecycle watchers are registered once per process; init clears it after
     * registering and sets it back if registration throws.
     */
    public static boolean initPending = true;
    /**
     * Set by startVerify, cleared by the login listener, by setInProgress or by a startVerify that
     * throws; while it is true, further startVerify calls get 2008.
     */
    public boolean inProgress = false;

    /**
     * 获取单例
     *
     * @return VerifyEngine的实例
     */
    public static VerifyEngine getInstance() {
        if (instance == null) {
            synchronized (VerifyEngine.class) {
                if (instance == null) {
                    instance = new VerifyEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前对应的handler
     *
     * @return 当前实例的handler
     */
    public Handler getHandler() {
        // Rebuilds the handler when none exists or the work thread has died; a dead thread is
        // replaced by a newly started one, and a fresh ResultHandler is bound to its looper.
        if (handler == null || workThread == null || !workThread.isAlive()) {
            if (workThread == null || !workThread.isAlive()) {
                workThread = new WorkThread(StringDecoder.decode(""));
                workThread.start();
            }
            Looper looper = workThread.getLooper();
            // If the work thread gives no looper, results are handled on the main looper instead.
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            handler = new ResultHandler(looper);
        }
        return handler;
    }

    @Override
    public void setTimeout(long timeout) {
        dispatcher.removeExpired(timeout);
    }

    @Override
    public void startVerify(final Context context, int timeout, final VerifyListener2 listener) {
        try {
            final long timeoutInMilis = resolveTimeout(timeout);
            final AuthContext authContext = new AuthContext(context, getHandler(), AuthContext.Type.VERIFY, System.currentTimeMillis() / 1000, timeoutInMilis);
            // The start time is in seconds: for example, 12345678 ms becomes 12345, and the holder
            // copies the context's report data, start time and timeout.
            ResultHolder holder = new ResultHolder(authContext.reportContext, authContext.reportType, authContext.startTime, authContext.timeout);
            authContext.resultHolder = holder;
            holder.start();

            if (!checkReady(context, listener, holder)) {
                return;
            }
            if (!isAvailable(context, false)) {
                String msg = StringDecoder.decode("");
                // The report is made only when both context and holder exist, but the listener is
                // told regardless.
                if (context != null && holder != null) {
                    holder.code = 2016;
                    holder.message = msg;
                    holder.end();
                    holder.report(context);
                }
                if (listener != null) {
                    listener.onError(2016, msg);
                }
                return;
            }
            // A second call made before the first reaches its login listener gets 2008 with its
            // own report, and the first request keeps running.
            if (inProgress) {
                authContext.resultHolder.code = 2008;
                authContext.resultHolder.message = StringDecoder.decode("");
                listener.onError(authContext.resultHolder.code, authContext.resultHolder.message);
                authContext.resultHolder.report(context);
                return;
            }
            currentAction = StringDecoder.decode("");
            inProgress = true;
            // inProgress is cleared before the caller's listener runs, so a listener that throws
            // cannot block later requests.
            authContext.setLoginListener(new LoginListener() {
                @Override
                public void onResult(int code, String msg, String result) {
                    inProgress = false;
                    listener.onResult(code, msg, result);
                }
            });
            // The same timeout in milliseconds arms the 2005 message and bounds the wait below, so
            // both fire at about the same moment. ResultHandler removes the 2005 message when the
            // request finishes.
            authContext.sendDelayed(2005, timeoutInMilis);
            // The dispatch thread only waits; the work runs on taskExecutor so that the wait can
            // be bounded by future.get.
            dispatchExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    FutureTask<Boolean> future = new FutureTask<>(new VerifyTask(authContext));
                    try {
                        taskExecutor.execute(future);
                        future.get(timeoutInMilis, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException e) {
                        // cancel(true) interrupts the task, and the result is left to the 2005
                        // message that is already queued.
                        future.cancel(true);
                    } catch (Throwable e) {
                        // A task that throws (ExecutionException), a rejected execute or an
                        // interrupted wait all post 2001, which ResultHandler may turn into a
                        // retry or into 2010.
                        authContext.postResult(2001);
                    }
                }
            });
        } catch (Throwable e) {
            // Failures while setting up clear inProgress and answer 2012 with the exception text.
            inProgress = false;
            Logger.notice(StringDecoder.decode(""), StringDecoder.decode("") + e);
            listener.onError(2012, e.toString());
        }
    }

    @Override
    public void setConfigListener(AuthPageEventCallback callback) {
        AuthController.setCallback(callback);
    }

    public void requestWithCallback(AuthPageConfig configs) {
        dispatcher.setConfigs(configs, null);
    }

    public void requestWithFallback(AuthPageConfig configs, AuthPageConfig fallbackConfigs) {
        dispatcher.setConfigs(configs, fallbackConfigs);
    }

    @Override
    public void fetchToken(boolean onlyReportResult, ResultCallback<String> callback) {
        // Before init succeeds, or when no provider matches the carrier, the callback is never
        // called.
        if (!initialized.get()) {
            return;
        }
        AuthApi provider = AuthRegistry.getProvider(appContext, DeviceUtils.getCarrierName(appContext));
        if (provider != null) {
            provider.requestToken(onlyReportResult, callback);
        }
    }

    @Override
    public boolean checkPrerequisites(VerifyListener2 listener, ResultHolder holder) {
        // The checks run in a fixed order (CT helper, then multi-operator helper, then
        // AuthProvider) and stop at the first failure; each failure uses 2002 with its own
        // message.
        boolean isAvailable = true;
        String errMsg = "";
        int errCode = 0;

        if (!CtAuthHelper.checkAvailable(appContext)) {
            isAvailable = false;
            errCode = 2002;
            errMsg = StringDecoder.decode("");
        } else if (!MultiOperatorAuthHelper.checkAvailable(appContext)) {
            isAvailable = false;
            errCode = 2002;
            errMsg = StringDecoder.decode("");
        } else if (!AuthProvider.isAvailable(appContext)) {
            isAvailable = false;
            errCode = 2002;
            errMsg = StringDecoder.decode("");
        }

        // The holder is ended and reported only when appContext and holder are both present; the
        // listener is always told and must not be null.
        if (!isAvailable) {
            if (appContext != null && holder != null) {
                holder.code = errCode;
                holder.message = errMsg;
                holder.end();
                holder.report(appContext);
            }
            listener.onError(errCode, errMsg);
        }

        return isAvailable;
    }

    @Override
    public boolean checkRequest(AuthContext authContext) {
        // 加载配置
        if (!ConfigManager.getInstance().prepare(true, StringDecoder.decode(""), authContext)) {
            // A failed prepare stops the request without posting anything here.
            return false;
        }
        // 检查是否有运营商的配置
        if (!authContext.config.hasItemsFor(StringDecoder.decode(""))) {
            // A config with no items for the checked key ends with 4033; checkAndVerify uses 4031
            // for the same case.
            authContext.message = StringDecoder.decode("");
            authContext.postResult(4033);
            return false;
        }

        return true;
    }

    public AuthPageConfig getCallbackById(int callbackId) {
        return dispatcher.getConfig(callbackId);
    }

    @Override
    public void init(Context context) {
        // Any failure leaves initPending true, so a later init call tries the registration again.
        try {
            // Registration needs an Application context on API 14 or later; any other context, or
            // a repeat call after success, does nothing.
            if (initPending &&
                    Build.VERSION.SDK_INT >= 14 &&
                    context instanceof Application) {
                String process = DeviceUtils.getCurrentProcessName(context);
                String packageName = context.getPackageName();
                int orientationOnStart = context.getResources().getConfiguration().orientation;
                LifecycleMonitor monitor = new LifecycleMonitor(orientationOnStart);
                // This local shadows the dispatcher field; both watchers start from the same
                // orientation, and the monitor hears the dispatcher's configuration changes.
                ConfigChangeDispatcher dispatcher = new ConfigChangeDispatcher(orientationOnStart);
                dispatcher.addListener(monitor);

                ((Application) context).registerActivityLifecycleCallbacks(monitor);
                context.registerComponentCallbacks(dispatcher);
                // Cleared only after both registrations have succeeded.
                initPending = false;
                Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + packageName + StringDecoder.decode("") + process);
            }
        } catch (Throwable e) {
            Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + e);
            initPending = true;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        AuthController.reset(enabled);
    }

    @Override
    public boolean isForeground() {
        return LifecycleMonitor.inForeground.get();
    }

    /**
     * Static bridge that lets the inner classes run the private checkAndVerify; hasTimeout is true
     * on the first attempt and false on the retry.
     */
    public static void doVerify(VerifyEngine instance, boolean hasTimeout, AuthContext authContext) {
        instance.checkAndVerify(hasTimeout, authContext);
    }

    /**
     * Returns the value it has just stored.
     */
    public static boolean setInProgress(VerifyEngine instance, boolean inProgress) {
        instance.inProgress = inProgress;
        return instance.inProgress;
    }

    /**
     * Loads the config (prepare gets hasTimeout), makes sure it has items (else 4031), then picks
     * the helper by the device's carrier name.
     */
    private void checkAndVerify(boolean hasTimeout, AuthContext authContext) {
        // 加载配置
        if (!ConfigManager.getInstance().prepare(hasTimeout, StringDecoder.decode(""), authContext)) {
            return;
        }
        // 检查是否有运营商的配置
        if (!authContext.config.hasItemsFor(StringDecoder.decode(""))) {
            authContext.message = StringDecoder.decode("");
            authContext.postResult(4031);
            return;
        }
        // 获取运营商信息
        String operatorType = DeviceUtils.getCarrierName(authContext.androidContext);
        Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + operatorType);
        verifyByType(authContext.config, operatorType, authContext);
    }

    private void verifyByType(VerifyConfig config, String operatorType, AuthContext authContext) {
        // The carrier name is compared with three decoded constants; each branch hands the helper
        // its own part of networkGroup: the CT helper gets the secondary pair, AuthProvider the
        // primary pair, and the multi-operator helper an item from pickItem(true).
        if (StringDecoder.decode("").equals(operatorType)) {
            CtAuthHelper helper = CtAuthHelper.getInstance(appContext);
            if (helper != null) {
                helper.init(authContext.androidContext, config.networkGroup.secondaryValue, config.networkGroup.secondaryKey, authContext);
            } else {
                Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                authContext.message = StringDecoder.decode("") + operatorType;
                // A helper that can't be created ends the request with 2018, with the carrier name
                // added to the message.
                authContext.postResult(2018);
            }
        } else if (StringDecoder.decode("").equals(operatorType)) {
            AuthProvider provider = AuthProvider.getInstance(appContext);
            if (provider != null) {
                provider.verifyToken(config.networkGroup.primaryValue, config.networkGroup.primaryKey, authContext);
            } else {
                Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                authContext.message = StringDecoder.decode("") + operatorType;
                authContext.postResult(2018);
            }
        } else if (StringDecoder.decode("").equals(operatorType)) {
            MultiOperatorAuthHelper helper = MultiOperatorAuthHelper.getInstance(appContext);
            if (helper != null) {
                helper.login(config.networkGroup.pickItem(true), authContext);
            } else {
                Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                authContext.message = StringDecoder.decode("") + operatorType;
                authContext.postResult(2018);
            }
        } else {
            // A carrier that matches none of the branches posts 2001, so ResultHandler's 2010 and
            // retry rules apply.
            authContext.postResult(2001);
        }
    }

    /**
     * <p>用于线程间消息传递的Handler
     */
    public class ResultHandler extends Handler {

        /**
         * Bound to the work thread's looper by getHandler, or to the main looper when that thread
         * has none.
         */
        public ResultHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + msg.what);
            AuthContext context = (AuthContext) msg.obj;
            // Once a context has finished, later messages are dropped; for example, a 2000 result
            // that arrives after the 2005 timeout has already been handled is ignored.
            if (context.finished) {
                Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + msg.what);
                return;
            }
            // 默认按原状态码回传结果，设备支持时改为2010
            boolean success = true;
            boolean error = false;
            ResultHolder response = context.resultHolder;
            // The incoming code is stored first; the branches below overwrite it with 2014, 2010
            // or 2006.
            response.code = msg.what;
            if (msg.what == 2000) { // 请求成功，处理token
                StateChecker.getInstance().update(appContext, true);
                String appKey = JCoreInterface.getAppKey();
                long uid = JCoreInterface.getUid();
                String token = "";
                // The do-while(false) exists only so that break can skip the token assignment when
                // encryption gave nothing.
                do {
                    if (!TextUtils.isEmpty(appKey)) {
                        try {
                            // At this point context.message carries the helper's result; it is
                            // packed with uid, operatorData and three constant entries, and is
                            // replaced by the encrypted token below.
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(""), uid);
                            object.put(StringDecoder.decode(""), context.message);
                            object.put(StringDecoder.decode(""), response.operatorData);
                            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                            // Characters 8 to 23 of the app key's hex digest give a 16-character
                            // key; a digest shorter than 24 characters throws and is caught below.
                            String keyForAes = DigestUtils.digestHex(appKey).substring(8, 24);
                            token = ReflectiveCipher.encrypt(object.toString(), keyForAes);
                        } catch (Throwable e) {
                            Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                        }
                    } else {
                        Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + appKey + StringDecoder.decode("") + uid);
                    }
                    // No app key or failed encryption leaves the token empty, which gives 2014;
                    // error then makes arg1 2014 as well.
                    if (TextUtils.isEmpty(token)) {
                        response.code = 2014;
                        response.message = StringDecoder.decode("");
                        error = true;
                        break;
                    }

                    context.message = token;
                    success = true;
                } while (false);
            } else if (msg.what == 2001) {
                // On a supported device, 2001 becomes 2010 and success is set to false, so arg1 is
                // 2010.
                if (DeviceUtils.isSupportedDevice(context.androidContext)) {
                    success = false;
                    response.code = 2010;
                    context.message = StringDecoder.decode("");
                } else {
                    context.message = StringDecoder.decode("");
                    // Only one retry: it needs a context that hasn't retried and a holder that
                    // allows it. The retry gets a fresh holder and reruns checkAndVerify with
                    // hasTimeout false on this thread. It returns before removeMessages and
                    // finish, so the original 2005 timeout still bounds the retry.
                    if (!context.retried && context.resultHolder.canRetry()) {
                        response.code = 2006; // 重新发起请求
                        context.message = StringDecoder.decode("");
                        context.prepareRetry();
                        context.resultHolder = new ResultHolder(context.reportContext, context.reportType, context.startTime, context.timeout);
                        doVerify(VerifyEngine.this, false, context);
                        return;
                    }
                }
            } else if (msg.what == 6006 || msg.what == 2005) {
                context.message = StringDecoder.decode("");
            } else if (msg.what == 2006) {
                context.message = StringDecoder.decode("");
            } else if (msg.what == 2017) {
                context.message = StringDecoder.decode("");
                // 2017 also refreshes the config off this thread, so the next request loads a new
                // one.
                runAsync(new Runnable() {
                    @Override
                    public void run() {
                        ConfigManager.getInstance().refresh(appContext, null);
                    }
                });
            }
            // Removes only the pending timeout whose obj is this context; other requests' timeouts
            // stay.
            removeMessages(2005, context);
            context.finish(); // 请求完成，不会在继续进行
            Message resultMsg = VerifyEngine.getInstance().callbackHandler.obtainMessage();
            resultMsg.what = 11; // message type of result
            resultMsg.obj = context;
            // arg1 is 2014 on a token failure and 2010 for a supported device's 2001; otherwise it
            // is the incoming code, e.g. 2001 stays 2001 once the retry is used up.
            if (error) {
                resultMsg.arg1 = 2014;
            } else if (success) {
                resultMsg.arg1 = msg.what;
            } else {
                resultMsg.arg1 = 2010;
            }
            VerifyEngine.getInstance().callbackHandler.sendMessage(resultMsg);
        }
    }

    /**
     * Runs on taskExecutor under startVerify's bounded wait; cancel(true) interrupts it on
     * timeout.
     */
    public class VerifyTask implements Callable<Boolean> {
        public AuthContext request;

        public VerifyTask(AuthContext request) {
            this.request = request;
        }

        public Boolean verify() {
            doVerify(VerifyEngine.this, true, request);
            return true;
        }

        @Override
        public Boolean call() throws Exception {
            return verify();
        }
    }

}
