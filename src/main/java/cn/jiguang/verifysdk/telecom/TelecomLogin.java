package cn.jiguang.verifysdk.telecom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.ResultListener2;
import cn.jiguang.verifysdk.auth.VerifyListener2;
import cn.jiguang.verifysdk.auth2.CtAuthHelper;
import cn.jiguang.verifysdk.authpage.LoginListener;
import cn.jiguang.verifysdk.authpage.ResultCallback;
import cn.jiguang.verifysdk.cache2.AuthContext;
import cn.jiguang.verifysdk.cache2.AuthResult;
import cn.jiguang.verifysdk.util.DeviceIdHelper;
import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 类描述：电信登录
 */
public class TelecomLogin extends CtAuthHelper {

    public LoginListener resultListener;

    public String appId;

    public AuthContext task;

    public WeakReference<ResultListener2> listenerRef;
    public final Object lock = new Object();
    public boolean cancelled = false;

    @Override
    public void init(Context context, String id, String hash, AuthContext task) {
        try {
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(hash)) {
                AuthResult result = new AuthResult(StringDecoder.decode(""));
                result.status = StringDecoder.decode("");
                result.code = 2006;
                result.message = StringDecoder.decode("");
                task.resultSet.status = StringDecoder.decode("");
                task.resultSet.items.add(result);
                task.notifyState(2017);
                return;
            }
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));

            config.init(context, id, hash);
            config.verify(new VerifyListener2() {
                @Override
                public void onError(int code, String message) {
                    try {
                        task.notifyProgress(2005);
                        Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                        if (task.cancelled) {
                            Logger.notice(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                            return;
                        }
                        task.resultSet.status = StringDecoder.decode("");
                        AuthResult result = new AuthResult(StringDecoder.decode(""));
                        result.status = StringDecoder.decode("");
                        result.applyResult(code, null, message, null);
                        task.resultSet.items.add(result);
                        task.notifyState(2001);
                    } catch (Throwable e) {
                        Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + e + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                        task.notifyState(2001);
                    }
                }

                @Override
                public void onSuccess(int code, String message, String requestId, String sessionKey) {
                    try {
                        task.notifyProgress(2005);
                        Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message + StringDecoder.decode("") + requestId + StringDecoder.decode("") + sessionKey);
                        if (task.cancelled) {
                            Logger.notice(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message + StringDecoder.decode("") + requestId + StringDecoder.decode("") + sessionKey);
                            return;
                        }
                        task.resultSet.status = StringDecoder.decode("");
                        AuthResult result = new AuthResult(StringDecoder.decode(""));
                        result.status = StringDecoder.decode("");
                        task.resultSet.items.add(result);

                        if (result.applyResult(code, message, requestId, sessionKey)) {
                            task.text = result.token;
                            task.extra = result.extra;
                            task.notifyState(2000);
                        } else if (CtAuthHelper.retryErrorCodes.contains(result.code)) {
                            task.notifyState(2017);
                        } else if (result.code == 30901) {
                            clearCache();
                            task.notifyState(6006);
                        } else {
                            task.extra = result.extra;
                            task.notifyState(2001);
                        }
                    } catch (Throwable e) {
                        Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + e + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                        task.notifyState(2001);
                    }
                }
            });
        } catch (Throwable e) {
            Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + e);
            AuthResult result = new AuthResult(StringDecoder.decode(""));
            result.status = StringDecoder.decode("");
            result.message = e.toString();
            task.resultSet.status = StringDecoder.decode("");
            task.resultSet.items.add(result);
            task.notifyState(2001);
        }
    }

    @Override
    public void setListener(ResultListener2 listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void requestToken(boolean isLoginSucceed, ResultCallback<String> resultCallback) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onResult(isLoginSucceed, resultCallback);
            preload();
        }
    }

    @Override
    public void removeToken(String token) {
        appId = token;
    }

    @Override
    public void preload() {
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
    }

    @Override
    public void registerListener(LoginListener loginListener) {
        try {
            String keyCache = DeviceIdHelper.getDeviceInfo(appContext);

            if (task != null) {
                task.clear();//先清除
                task.resultSet.reset();
                task.resultSet.status = StringDecoder.decode("");

                AuthResult result = tokenCache.get(keyCache);

                if (result == null || TextUtils.isEmpty(result.token) || TextUtils.isEmpty(result.keyText)) {
                    Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + result);
                    task.notifyState(6006);
                } else {
                    task.resultSet.items.add(result);
                    task.text = result.token;
                    task.keyText = result.keyText;
                    task.extra = result.extra;

                    task.notifyState(6000);
                }
            } else {
                Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            resultListener = loginListener;

            if (resultListener != null) {
                resultListener.onResult(0, "", "");
            }
            tokenCache.put(keyCache, null);
        } catch (Throwable e) {
            Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + e);
            if (task != null) {
                task.notifyState(6001);
            }
        }
    }

    @Override
    public void login(Context context, final String hash, final String appKey, final AuthContext task) {
        Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode(""));
        cancelled = false;
        this.task = task;
        final String key = DeviceIdHelper.getDeviceInfo(context);
        AuthResult authResult = tokenCache.get(key);

        if (authResult != null && tokenCache.isValid(authResult)) {
            task.notifyProgress(2005);
            if (task.cancelled) {
                return;
            }
            dispatchLogin(this, context, hash, appKey, authResult);
        } else {
            preLogin(context, hash, appKey, task, new ResultListener() {
                @Override
                public void onResult(String ctResult) {
                    try {
                        task.notifyProgress(2005);
                        Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + ctResult);
                        if (task.cancelled) {
                            Logger.notice(StringDecoder.decode(""), StringDecoder.decode("") + ctResult);
                            return;
                        }
                        task.resultSet.status = StringDecoder.decode("");
                        JSONObject jsonObject = new JSONObject(ctResult);
                        AuthResult result = new AuthResult(StringDecoder.decode(""));
                        result.status = StringDecoder.decode("");
                        task.resultSet.items.add(result);

                        if (result.parseJson(jsonObject)) {
                            tokenCache.put(key, result);
                            task.extra = result.extra;
                            dispatchLogin(TelecomLogin.this, context, hash, appKey, result);
                        } else if (CtAuthHelper.retryErrorCodes.contains(result.code)) {
                            task.notifyState(2017);
                        } else if (result.code == 30901) {
                            clearCache();
                            task.notifyState(6006);
                        } else {
                            task.notifyState(6001);
                        }
                    } catch (Throwable e) {
                        Logger.warnMessage(StringDecoder.decode(""), StringDecoder.decode("") + e);
                        task.notifyState(6001);
                    }
                }
            });
        }
    }

    public static void dispatchLogin(TelecomLogin context, Context appContext, String appId, String appKey, AuthResult authResult) {
        context.launchLoginActivity(appContext, appId, appKey, authResult);
    }


    @Override
    public void reset() {

    }

    @Override
    public boolean hasSim() {
        return task != null;
    }

    private void launchLoginActivity(Context appContext, String appId, String appKey, AuthResult result) {
        try {
            task.sessionKey = result.sessionKey;
            Intent intent = new Intent();
            intent.setClass(appContext, CtLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), result.sessionKey);
            intent.putExtra(StringDecoder.decode(""), result.extra);
            intent.putExtra(StringDecoder.decode(""), appId);
            intent.putExtra(StringDecoder.decode(""), result.token);
            intent.putExtra(StringDecoder.decode(""), appKey);
            intent.putExtra(StringDecoder.decode(""), task.appId);

            if (this.appId != null) {
                intent.putExtra(StringDecoder.decode(""), this.appId);
            }

            task.resultSet.items.clear();
            appContext.startActivity(intent);
        } catch (Throwable e) {
            Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }


    @Override
    public boolean checkSupport(Context appContext) {
        try {
            if (CtAuthHelper.isInitialized()) {
                if (!DeviceUtils.isActivityResolvable(appContext, CtLoginActivity.class)) {
                    Logger.errorMessage(StringDecoder.decode(""), StringDecoder.decode("") + CtLoginActivity.class.getCanonicalName());
                    return false;
                }
                return true;
            }
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return false;
        }
        return true;
    }


    @Override
    public void cancel() {
        if (task != null) {
            task.notifyCancel(1);
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            if (task != null) {
                task = null;
            }
            resultListener = null;
        }
    }

    @Override
    public void onError(int code) {
        synchronized (lock) {
            if (task != null && !cancelled) {
                if (code == 6002) {
                    task.text = StringDecoder.decode("");
                } else if (code == 6003) {
                    task.text = StringDecoder.decode("");
                }
                task.resultSet.status = StringDecoder.decode("");
                task.extra = StringDecoder.decode("");
                AuthResult result = new AuthResult(StringDecoder.decode(""));
                result.setResult(StringDecoder.decode(""), 6010, StringDecoder.decode(""), null);
                result.status = StringDecoder.decode("");
                task.resultSet.items.add(result);
                task.notifyState(code);
            }
            task = null;
            resultListener = null;
        }
    }

}
