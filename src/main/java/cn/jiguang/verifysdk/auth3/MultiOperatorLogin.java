/*
 * Drives a login through the operator SDK managers in two stages that share the task field. login
 * either reuses a valid cached pre-login result for this device or runs preLogin and caches its
 * answer; either way it then starts CtLoginActivity. registerListener asks an operator manager for
 * the login token, and its callback notifies the stored request. onError ends the request without
 * a token. complete, onError and release drop the request, the last two under the inherited lock.
 */
package cn.jiguang.verifysdk.auth3;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.ResultListener2;
import cn.jiguang.verifysdk.auth2.MultiOperatorAuthHelper;
import cn.jiguang.verifysdk.authpage.LoginListener;
import cn.jiguang.verifysdk.authpage.ResultCallback;
import cn.jiguang.verifysdk.cache2.AuthContext;
import cn.jiguang.verifysdk.cache2.AuthResult;
import cn.jiguang.verifysdk.cache2.VerifyConfig;
import cn.jiguang.verifysdk.callback.AuthCallback;
import cn.jiguang.verifysdk.util.DeviceIdHelper;
import cn.jiguang.verifysdk.util.Logger;

import java.lang.ref.WeakReference;

/**
 * The multi-operator login: the pre-login fetches the masked number through the operator's SDK
 * manager, then the auth page opens; its login button asks the same manager for the login token
 * and ends the request with it (6000), its close ends the request with the page's code.
 */
public class MultiOperatorLogin extends MultiOperatorAuthHelper {

    /**
     * The request between login and its final answer; hasSim reports whether one is held.
     */
    public AuthContext task;
    public LoginListener resultListener;
    public WeakReference<ResultListener2> listenerRef;

    public MultiOperatorLogin(Context context) {
        super(context);
    }

    @Override
    public void login(VerifyConfig.CandidateItem ci, final AuthContext ac) {
        task = ac;
        // The cache is keyed by device info. A valid hit skips the pre-login and only copies the
        // phone into the result.
        AuthResult cached = tokenCache.get(DeviceIdHelper.getDeviceInfo(appContext));
        if (cached != null && tokenCache.isValid(cached)) {
            ac.result.phone = cached.phone;
            openPage();
            return;
        }
        preLogin(ci, ac, new AuthCallback() {
            @Override
            public void onAuthResult(String op, String bizToken, int code, String msg, int innerCode, String innerMsg,
                                     String token, String phone, String operatorCode) {
                // Reported before the cancel check, so it is recorded even for a cancelled
                // request.
                ac.report(2005);
                if (ac.cancelled) {
                    return;
                }
                // Any code other than 7000 ends the request: 7001 becomes 6001 and others pass
                // through, so 7002 finishes with 7002.
                if (code != 7000) {
                    ac.message = innerMsg;
                    ac.finish(code == 7001 ? 6001 : code);
                    return;
                }
                AuthResult result = new AuthResult(op);
                result.phone = phone;
                result.token = token;
                result.operator = operatorCode;
                // Stored so the next login on this device can skip the pre-login.
                tokenCache.put(DeviceIdHelper.getDeviceInfo(appContext), result);
                ac.result.phone = phone;
                ac.result.results.add(result);
                openPage();
            }

            @Override
            public void onAuthError(String op, Throwable t) {
                ac.message = String.valueOf(t);
                ac.finish(6001);
            }
        });
    }

    /** The auth page takes the request over; it reads this helper through getInstance. */
    private void openPage() {
        Intent intent = new Intent(appContext, CtLoginActivity.class);
        // Required when starting an activity from the application context rather than from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /** The login button: the manager that answered the pre-login gives the login token. */
    @Override
    public void registerListener(LoginListener loginListener) {
        resultListener = loginListener;
        // Copied to a local so the callback keeps its request even if onError or release clears
        // the field first.
        final AuthContext request = task;
        if (request == null) {
            Logger.warnMessage("MultiOperatorLogin", "no login request");
            return;
        }
        request.clear();
        AuthCallback callback = new AuthCallback() {
            @Override
            public void onAuthResult(String op, String bizToken, int code, String msg, int innerCode, String innerMsg,
                                     String token, String phone, String operatorCode) {
                // 6000 carries the login token into the request text and records the operator
                // code. Any other code keeps only the inner message.
                if (code == 6000) {
                    request.text = token;
                    operator = operatorCode;
                } else {
                    request.message = innerMsg;
                }
                request.notifyState(code);
                if (resultListener != null) {
                    // The listener hears only the code; token and message are sent as empty
                    // strings.
                    resultListener.onResult(code, "", "");
                }
            }

            @Override
            public void onAuthError(String op, Throwable t) {
                // A thrown error ends the request with 6001 but does not reach the result
                // listener.
                request.message = String.valueOf(t);
                request.notifyState(6001);
            }
        };
        UnicomAuthManager unicom = UnicomAuthManager.getInstance(appContext);
        // A Unicom manager that already holds a token is asked directly; otherwise the Cucc
        // manager's cached token is used.
        if (unicom != null && !TextUtils.isEmpty(unicom.token)) {
            unicom.requestToken(callback);
        } else {
            CuccAuthManager.getInstance(appContext).fetchCachedToken(callback);
        }
    }

    @Override
    public void complete(AuthContext ac) {
        task = null;
    }

    @Override
    public void removeToken(String token) {
        // Clears this device's cache entry, whatever token is passed.
        tokenCache.put(DeviceIdHelper.getDeviceInfo(appContext), null);
    }

    @Override
    public boolean checkSupport(Context ctx) {
        return true;
    }

    @Override
    public boolean hasSim() {
        return task != null;
    }

    @Override
    public void cancel() {
        if (task != null) {
            task.notifyCancel(1);
        }
    }

    /** The page closed without a token: the request ends with the page's code (6002 closed, 6003 no page). */
    @Override
    public void onError(int code) {
        // Shares the lock with release, so the request is notified and forgotten in one step.
        synchronized (lock) {
            if (task != null) {
                task.clear();
                // Empty text, so the request carries no token along with the error code.
                task.text = "";
                task.notifyState(code);
            }
            task = null;
            resultListener = null;
        }
    }

    @Override
    public void preload() {
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            task = null;
            resultListener = null;
        }
    }

    @Override
    public void requestToken(boolean force, ResultCallback<String> callback) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onResult(force, callback);
            preload();
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void setListener(ResultListener2 listener) {
        listenerRef = new WeakReference<>(listener);
    }
}
