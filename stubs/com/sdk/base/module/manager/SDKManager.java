// Stand-in for a second China Unicom one-tap login SDK (com.sdk, an operator sign-in service, not
// served): its set-up (app id and key) and the answer cache. Requests go to the same stand-in gateway as
// the other Unicom SDK's (UniAuthHelper), which answers from the device's SIM and network; with the cache
// on, a successful answer is given again until the access code lapses.
package com.sdk.base.module.manager;

import android.content.Context;

import com.sdk.base.api.CallBack;
import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SDKManager {

    /** Life of a cached answer (the gateway's text and the data handed out), in milliseconds. */
    static final long CACHE_LIFE = 10 * 60 * 1000L;

    private static Context appContext;
    private static String appId;
    private static String appKey;
    private static boolean useCache = true;
    private static final Map<String, Object[]> cache = new HashMap<>();
    private static final Map<String, Long> cachedUntil = new HashMap<>();

    public static void init(Context context, String id, String key) {
        appContext = context.getApplicationContext();
        if (id == null ? appId != null : !id.equals(appId)) {
            clearCache();
        }
        appId = id;
        appKey = key;
    }

    public static void setUseCache(boolean use) {
        useCache = use;
        if (!use) {
            clearCache();
        }
    }

    private static synchronized void clearCache() {
        cache.clear();
        cachedUntil.clear();
    }

    /** An authorisation code (data {token}) for the SIM. */
    public static void requestCode(Context context, int authType, final CallBack<Object> callBack) {
        final String kind = "code:" + authType;
        if (answerFromCache(kind, callBack)) {
            return;
        }
        gateway(context).getAccessCode(appId, appKey, new ResultListener() {
            @Override
            public void onResult(String result) {
                JSONObject data = answerData(result, callBack);
                if (data != null) {
                    deliver(kind, result, put(new JSONObject(), "token", data.optString("accessCode")), callBack);
                }
            }
        });
    }

    /** A login (data {token, mobile}): the number first, then the token for it. */
    public static void requestLogin(final Context context, int authType, final CallBack<Object> callBack) {
        final String kind = "login:" + authType;
        if (answerFromCache(kind, callBack)) {
            return;
        }
        gateway(context).getLoginPhone(appId, appKey, new ResultListener() {
            @Override
            public void onResult(String phoneResult) {
                JSONObject phone = answerData(phoneResult, callBack);
                if (phone == null) {
                    return;
                }
                final String mobile = phone.optString("mobile");
                gateway(context).getLoginToken(appId, appKey, mobile, new ResultListener() {
                    @Override
                    public void onResult(String tokenResult) {
                        JSONObject token = answerData(tokenResult, callBack);
                        if (token != null) {
                            JSONObject data = put(new JSONObject(), "token", token.optString("token"));
                            deliver(kind, tokenResult, put(data, "mobile", mobile), callBack);
                        }
                    }
                });
            }
        });
    }

    private static UniAuthHelper gateway(Context context) {
        return UniAuthHelper.getInstance(appContext != null ? appContext : context);
    }

    /** The gateway answer's data; null after telling the caller of a failure. */
    private static JSONObject answerData(String result, CallBack<Object> callBack) {
        try {
            JSONObject answer = new JSONObject(result);
            int code = answer.optInt("resultCode", -1);
            JSONObject data = answer.optJSONObject("resultData");
            if (code == 0 && data != null) {
                return data;
            }
            callBack.onFailed(1, code, answer.optString("resultMsg"), "");
        } catch (Exception e) {
            callBack.onFailed(1, -1, String.valueOf(e), "");
        }
        return null;
    }

    private static void deliver(String kind, String resultJson, JSONObject data, CallBack<Object> callBack) {
        if (useCache) {
            synchronized (SDKManager.class) {
                cache.put(kind, new Object[]{resultJson, data});
                cachedUntil.put(kind, System.currentTimeMillis() + CACHE_LIFE);
            }
        }
        callBack.onSuccess(0, resultJson, 0, data, "CU");
    }

    private static boolean answerFromCache(String kind, CallBack<Object> callBack) {
        Object[] answer;
        synchronized (SDKManager.class) {
            Long until = cachedUntil.get(kind);
            answer = useCache && until != null && until > System.currentTimeMillis() ? cache.get(kind) : null;
        }
        if (answer == null) {
            return false;
        }
        callBack.onSuccess(0, (String) answer[0], 0, answer[1], "CU");
        return true;
    }

    private static JSONObject put(JSONObject object, String key, String value) {
        try {
            object.put(key, value);
        } catch (Exception ignored) {
        }
        return object;
    }
}
