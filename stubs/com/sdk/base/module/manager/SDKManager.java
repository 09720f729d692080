// Stand-in for a second China Unicom one-tap login SDK (com.sdk, an operator sign-in service, not
// served): its set-up (app id and key) and its requests. Requests go to the same stand-in gateway as
// the other Unicom SDK's (UniAuthHelper), which answers from the device's SIM and network.
package com.sdk.base.module.manager;

import android.content.Context;

import com.sdk.base.api.CallBack;
import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONObject;

public class SDKManager {

    private static Context appContext;
    private static String appId;
    private static String appKey;

    public static void init(Context context, String id, String key) {
        appContext = context.getApplicationContext();
        appId = id;
        appKey = key;
    }

    /** The app turns the answer cache off; the stand-in keeps no answers. */
    public static void setUseCache(boolean use) {
    }

    /** An authorisation code (data {token}) for the SIM. */
    public static void requestCode(Context context, int authType, final CallBack<Object> callBack) {
        gateway(context).getAccessCode(appId, appKey, new ResultListener() {
            @Override
            public void onResult(String result) {
                JSONObject data = answerData(result, callBack);
                if (data != null) {
                    callBack.onSuccess(0, result, 0, put(new JSONObject(), "token", data.optString("accessCode")), "CU");
                }
            }
        });
    }

    /** A login (data {token, mobile}): the number first, then the token for it. */
    public static void requestLogin(final Context context, int authType, final CallBack<Object> callBack) {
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
                            callBack.onSuccess(0, tokenResult, 0, put(data, "mobile", mobile), "CU");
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

    private static JSONObject put(JSONObject object, String key, String value) {
        try {
            object.put(key, value);
        } catch (Exception ignored) {
        }
        return object;
    }
}
