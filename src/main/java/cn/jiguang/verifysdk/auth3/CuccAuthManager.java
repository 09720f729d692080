package cn.jiguang.verifysdk.auth3;

import android.content.Context;

import cn.jiguang.verifysdk.callback.AuthCallback;
import cn.jiguang.verifysdk.util.Logger;

import com.sdk.base.api.CallBack;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.login.cucc.UiOauthManager;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;

import app.core.StringDecoder;

import org.json.JSONObject;

/**
 * 中国联通认证管理
 */
public class CuccAuthManager {
    public static CuccAuthManager instance;
    public static Context appContext;
    public static String appId;
    public static String appKey;

    /** 认证类型 */
    public int authType;
    /** 上次获取的 token */
    public String cachedToken;

    public static CuccAuthManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CuccAuthManager.class) {
                if (instance == null) {
                    try {
                        SDKManager.setUseCache(false);
                        CuccAuthManager manager = new CuccAuthManager();
                        appContext = context.getApplicationContext();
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
        CuccAuthManager.appId = appId;
        CuccAuthManager.appKey = appKey;
    }

    /** 设置认证类型 */
    public void setAuthType(int authType) {
        this.authType = authType;
    }

    /**
     * 获取认证码
     */
    public void requestAuthCode(final AuthCallback callback) {
        SDKManager.init(appContext, appId, appKey);
        OauthManager.getInstance(appContext).getAuthoriseCode(authType, new CallBack<Object>() {
            @Override
            public void onFailed(int code, int innerCode, String innerMsg, String operatorCode) {
                try {
                    Logger.trace(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + code + StringDecoder.decode("") + innerCode
                                    + StringDecoder.decode("") + innerMsg
                                    + StringDecoder.decode("") + operatorCode
                    );
                    int resultCode = (101006 == innerCode) ? 2017 : 2001;
                    String bizToken = "";
                    callback.onAuthResult(StringDecoder.decode(""), bizToken, resultCode, StringDecoder.decode(""),
                            innerCode, innerMsg, "", "", operatorCode);
                } catch (Throwable t) {
                    Logger.trace(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    callback.onAuthError(StringDecoder.decode(""), t);
                }
            }

            @Override
            public void onSuccess(int code, String resultJson, int innerCode, Object data, String operatorCode) {
                try {
                    Logger.trace(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + code + StringDecoder.decode("") + innerCode
                                    + StringDecoder.decode("") + resultJson
                                    + StringDecoder.decode("") + data
                                    + StringDecoder.decode("") + operatorCode
                    );
                    int resultCode;
                    String token;
                    if (code == 0) {
                        JSONObject obj = new JSONObject(data.toString());
                        token = obj.optString(StringDecoder.decode(""));
                        resultCode = 2000;
                    } else if (101006 == innerCode) {
                        resultCode = 2017;
                        token = "";
                    } else {
                        resultCode = 2001;
                        token = "";
                    }
                    String bizToken = "";
                    cachedToken = token;
                    callback.onAuthResult(StringDecoder.decode(""), bizToken, resultCode, StringDecoder.decode(""),
                            innerCode, resultJson, token, "", operatorCode);
                } catch (Throwable t) {
                    Logger.trace(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    callback.onAuthError(StringDecoder.decode(""), t);
                }
            }
        });
    }

    /**
     * 请求登录
     */
    public void requestLogin(final AuthCallback callback) {
        SDKManager.init(appContext, appId, appKey);
        UiOauthManager.getInstance(appContext).login(authType, new CallBack<Object>() {
            @Override
            public void onFailed(int code, int innerCode, String innerMsg, String operatorCode) {
                try {
                    Logger.trace(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + code + StringDecoder.decode("") + innerCode
                                    + StringDecoder.decode("") + innerMsg
                                    + StringDecoder.decode("") + operatorCode
                    );
                    int resultCode = (101006 == innerCode) ? 2017 : 7001;
                    String bizToken = "";
                    callback.onAuthResult(StringDecoder.decode(""), bizToken, resultCode, StringDecoder.decode(""),
                            innerCode, innerMsg, "", "", operatorCode);
                } catch (Throwable t) {
                    Logger.trace(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    callback.onAuthError(StringDecoder.decode(""), t);
                }
            }

            @Override
            public void onSuccess(int code, String resultJson, int innerCode, Object data, String operatorCode) {
                try {
                    Logger.trace(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + code + StringDecoder.decode("") + innerCode
                                    + StringDecoder.decode("") + resultJson
                                    + StringDecoder.decode("") + data
                                    + StringDecoder.decode("") + operatorCode
                    );
                    int resultCode;
                    String token, phone;
                    if (code == 0) {
                        JSONObject obj = new JSONObject(data.toString());
                        token = obj.optString(StringDecoder.decode(""));
                        phone = obj.optString(StringDecoder.decode(""));
                        resultCode = 7000;
                    } else if (101006 == innerCode) {
                        resultCode = 2017;
                        token = "";
                        phone = "";
                    } else {
                        resultCode = 7001;
                        token = "";
                        phone = "";
                    }
                    String bizToken = "";
                    cachedToken = token;
                    callback.onAuthResult(StringDecoder.decode(""), bizToken, resultCode, StringDecoder.decode(""),
                            innerCode, resultJson, token, phone, operatorCode);
                } catch (Throwable t) {
                    Logger.trace(StringDecoder.decode(""),
                            StringDecoder.decode(""), t);
                    callback.onAuthError(StringDecoder.decode(""), t);
                }
            }
        });
    }

    /** 获取缓存的 token */
    public void fetchCachedToken(AuthCallback callback) {
        if (cachedToken != null && !"".equals(cachedToken)) {
            String token = cachedToken;
            cachedToken = null;
            callback.onAuthResult(StringDecoder.decode(""), "", 6000,
                    StringDecoder.decode(""), 100, StringDecoder.decode(""), token, "", "");
        } else {
            callback.onAuthResult(StringDecoder.decode(""), "", 6006,
                    StringDecoder.decode(""), 100, StringDecoder.decode(""), "", "", "");
        }
    }
}
