package cn.jiguang.verifysdk.auth3;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.callback.AuthCallback;
import cn.jiguang.verifysdk.util.Logger;

import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.TraceLogger;
import com.unicom.xiaowo.login.UniAuthHelper;

import app.core.StringDecoder;

import org.json.JSONObject;

/**
 * 联通认证管理
 */
public class UnicomAuthManager {

    public static UnicomAuthManager instance;
    public static String appId;
    public static String appKey;

    /** 本次获取的 token */
    public String token;
    /** 联通认证 helper */
    public UniAuthHelper helper;

    public static UnicomAuthManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UnicomAuthManager.class) {
                if (instance == null) {
                    try {
                        UniAuthHelper helper = UniAuthHelper.getInstance(context);
                        UnicomAuthManager manager = new UnicomAuthManager();
                        manager.helper = helper;
                        manager.initSdk(20000);
                        instance = manager;
                    } catch (NoClassDefFoundError e) {
                        Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                    } catch (Throwable t) {
                        Logger.trace(StringDecoder.decode(""), StringDecoder.decode(""), t);
                    }
                }
            }
        }
        return instance;
    }

    /** 静态设置凭据 */
    public static void setCredentials(String appId, String appKey) {
        UnicomAuthManager.appId = appId;
        UnicomAuthManager.appKey = appKey;
    }

    public void initSdk(int loadingTime) {
        helper.init(loadingTime, loadingTime, loadingTime * 2, new TraceLogger() {
            @Override
            public void verbose(String tag, String msg) {
                Logger.debugMessage(StringDecoder.decode(""),
                        StringDecoder.decode("") + tag + StringDecoder.decode("") + msg);
            }

            @Override
            public void debug(String tag, String msg) {
                Logger.debugMessage(StringDecoder.decode(""),
                        StringDecoder.decode("") + tag + StringDecoder.decode("") + msg);
            }

            @Override
            public void info(String tag, String msg) {
                Logger.debugMessage(StringDecoder.decode(""),
                        StringDecoder.decode("") + tag + StringDecoder.decode("") + msg);
            }

            @Override
            public void warn(String tag, String msg, Throwable e) {
                Logger.debugMessage(StringDecoder.decode(""),
                        StringDecoder.decode("") + tag + StringDecoder.decode("") + msg + StringDecoder.decode("") + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void error(String tag, String msg, Throwable t) {
                Logger.debugMessage(StringDecoder.decode(""),
                        StringDecoder.decode("") + tag + StringDecoder.decode("") + msg + StringDecoder.decode("") + t.getMessage());
                t.printStackTrace();
            }
        });
    }

    /**
     * 获取认证码
     */
    public void requestAccessCode(final AuthCallback callback) {
        helper.getAccessCode(appId, appKey, new ResultListener() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code, resultCode;
                    String innerCode = StringDecoder.decode("");
                    code = jsonObject.optInt(StringDecoder.decode(""), -1);
                    String innerMsg = jsonObject.optString(StringDecoder.decode(""));
                    JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(""));
                    String authCode = null, operatorCode = null;
                    if (data != null) {
                        authCode = data.optString(StringDecoder.decode(""));
                        operatorCode = data.optString(StringDecoder.decode(""));
                    }
                    if (code == 0 && !TextUtils.isEmpty(authCode)) {
                        resultCode = 2000;
                    } else if (innerMsg != null) {
                        if (innerMsg.contains(StringDecoder.decode("")) || innerMsg.contains(StringDecoder.decode(""))) {
                            resultCode = 2017;
                        } else if (innerMsg.contains(StringDecoder.decode(""))) {
                            resultCode = 6006;
                        } else {
                            resultCode = 2001;
                        }
                    } else {
                        resultCode = 2001;
                    }
                    callback.onAuthResult(StringDecoder.decode(""), response, resultCode, innerCode, code, innerMsg, authCode, null, operatorCode);
                } catch (Throwable t) {
                    Logger.warnMessage(StringDecoder.decode(""),
                            StringDecoder.decode("") + t);
                    callback.onAuthError(StringDecoder.decode(""), t);
                }
            }
        });
    }

    /**
     * 获取手机号
     */
    public void requestPhone(final AuthCallback callback) {
        helper.getLoginPhone(appId, appKey, new ResultListener() {
            @Override
            public void onResult(String response) {
                try {
                    Logger.trace(StringDecoder.decode(""),
                            StringDecoder.decode("") + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code, resultCode;
                    String innerCode = StringDecoder.decode("");
                    code = jsonObject.optInt(StringDecoder.decode(""), -1);
                    String innerMsg = jsonObject.optString(StringDecoder.decode(""));
                    JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(""));
                    String phoneInfo = null, authCode = null, operatorCode = null;
                    if (data != null) {
                        phoneInfo = data.optString(StringDecoder.decode(""));
                        authCode = data.optString(StringDecoder.decode(""));
                        operatorCode = data.optString(StringDecoder.decode(""));
                    }
                    if (code == 0 && !TextUtils.isEmpty(phoneInfo)) {
                        token = phoneInfo;
                        resultCode = 7000;
                    } else if (innerMsg != null) {
                        if (innerMsg.contains(StringDecoder.decode("")) || innerMsg.contains(StringDecoder.decode(""))) {
                            resultCode = 2017;
                        } else if (innerMsg.contains(StringDecoder.decode(""))) {
                            resultCode = 6006;
                        } else {
                            resultCode = 7001;
                        }
                    } else {
                        resultCode = 7001;
                    }
                    callback.onAuthResult(StringDecoder.decode(""), response, resultCode, innerCode, code, innerMsg, phoneInfo, authCode, operatorCode);
                } catch (Throwable t) {
                    Logger.warnMessage(StringDecoder.decode(""),
                            StringDecoder.decode("") + t);
                    callback.onAuthError(StringDecoder.decode(""), t);
                }
            }
        });
    }

    /**
     * 获取登录 token
     */
    public void requestToken(final AuthCallback callback) {
        helper.getLoginToken(appId, appKey, token, new ResultListener() {
            @Override
            public void onResult(String response) {
                try {
                    Logger.trace(StringDecoder.decode(""),
                            StringDecoder.decode("") + response);
                    JSONObject jsonObject = new JSONObject(response);
                    int code, resultCode;
                    String innerCode = StringDecoder.decode("");
                    code = jsonObject.optInt(StringDecoder.decode(""), -1);
                    String innerMsg = jsonObject.optString(StringDecoder.decode(""));
                    JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(""));
                    String loginToken = null, operatorCode = null;
                    if (data != null) {
                        loginToken = data.optString(StringDecoder.decode(""));
                        operatorCode = data.optString(StringDecoder.decode(""));
                    }
                    if (code == 0 && !TextUtils.isEmpty(loginToken)) {
                        resultCode = 6000;
                    } else if (code == 1) {
                        if (innerMsg != null) {
                            if (innerMsg.contains(StringDecoder.decode("")) || innerMsg.contains(StringDecoder.decode(""))) {
                                resultCode = 2017;
                            } else if (innerMsg.contains(StringDecoder.decode(""))) {
                                resultCode = 6006;
                            } else {
                                resultCode = 6001;
                            }
                        } else {
                            resultCode = 6001;
                        }
                    } else if (code == 2) {
                        resultCode = 6002;
                    } else {
                        resultCode = 6001;
                    }
                    callback.onAuthResult(StringDecoder.decode(""), response, resultCode, innerCode, code, innerMsg, loginToken, null, operatorCode);
                } catch (Throwable t) {
                    Logger.warnMessage(StringDecoder.decode(""),
                            StringDecoder.decode("") + t);
                    callback.onAuthError(StringDecoder.decode(""), t);
                }
            }
        });
    }
}
