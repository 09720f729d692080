// Stand-in for China Unicom's one-tap login SDK entry UniAuthHelper (com.unicom.xiaowo.login, an operator
// sign-in service, not served). The operator's gateway can't be reached, so requests are answered from
// what the device shows, as the China Mobile stand-in (AuthnHelper) reads it: a China Unicom SIM, an
// active mobile-data network and a readable line number give an access code made from the request; a
// login token is given only for the number that the last getLoginPhone handed out. Answers are JSON
// {resultCode (0 done, 1 failed), resultMsg, resultData{accessCode, mobile, token, operatorType}} and
// come on the SDK's worker thread. The com.sdk stand-ins (the other Unicom SDK) ask the same gateway.
package com.unicom.xiaowo.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cmic.sso.sdk.auth.AuthnHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UniAuthHelper {

    /** Life of an access code, in milliseconds. */
    static final long ACCESS_CODE_LIFE = 10 * 60 * 1000L;

    private static UniAuthHelper instance;

    private final Context context;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private TraceLogger logger;
    private int connectTimeout;
    private int readTimeout;
    private int totalTimeout;

    /** The masked number and access code the last getLoginPhone handed out, and when it lapses. */
    private String issuedMobile;
    private String issuedAccessCode;
    private long issuedUntil;

    private UniAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UniAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UniAuthHelper(context);
        }
        return instance;
    }

    public void init(int connectTimeout, int readTimeout, int totalTimeout, TraceLogger logger) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
        this.logger = logger;
    }

    /** Pre-login: an access code for a China Unicom SIM on mobile data. */
    public void getAccessCode(final String appId, final String appKey, final ResultListener listener) {
        answer("getAccessCode", listener, new Gateway() {
            @Override
            public JSONObject ask() throws Exception {
                String number = checkDevice(appId, appKey);
                JSONObject data = new JSONObject();
                data.put("accessCode", AuthnHelper.digestHex(appId + ":" + appKey + ":" + number + ":" + UUID.randomUUID()));
                data.put("operatorType", "CU");
                return data;
            }
        });
    }

    /** The masked number of the SIM, with an access code that getLoginToken takes back. */
    public void getLoginPhone(final String appId, final String appKey, final ResultListener listener) {
        answer("getLoginPhone", listener, new Gateway() {
            @Override
            public JSONObject ask() throws Exception {
                String number = checkDevice(appId, appKey);
                String mobile = AuthnHelper.maskedNumber(number);
                String accessCode = AuthnHelper.digestHex(appId + ":" + appKey + ":" + number + ":" + UUID.randomUUID());
                synchronized (UniAuthHelper.this) {
                    issuedMobile = mobile;
                    issuedAccessCode = accessCode;
                    issuedUntil = System.currentTimeMillis() + ACCESS_CODE_LIFE;
                }
                JSONObject data = new JSONObject();
                data.put("mobile", mobile);
                data.put("accessCode", accessCode);
                data.put("operatorType", "CU");
                return data;
            }
        });
    }

    /** The login token for the number getLoginPhone handed out; each number serves one login. */
    public void getLoginToken(final String appId, final String appKey, final String mobile, final ResultListener listener) {
        answer("getLoginToken", listener, new Gateway() {
            @Override
            public JSONObject ask() throws Exception {
                checkDevice(appId, appKey);
                String accessCode;
                synchronized (UniAuthHelper.this) {
                    if (issuedMobile == null || !issuedMobile.equals(mobile) || System.currentTimeMillis() > issuedUntil) {
                        throw new IllegalStateException("no number handed out for this login, or it lapsed");
                    }
                    accessCode = issuedAccessCode;
                    issuedMobile = null;
                    issuedAccessCode = null;
                }
                JSONObject data = new JSONObject();
                data.put("token", AuthnHelper.digestHex(appKey + ":" + accessCode + ":" + UUID.randomUUID()));
                data.put("operatorType", "CU");
                return data;
            }
        });
    }

    /** The SIM's number when the device can sign in with China Unicom; else why not. */
    String checkDevice(String appId, String appKey) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            throw new IllegalStateException("no app id or key");
        }
        JSONObject state = AuthnHelper.getInstance(context).getNetworkType(context);
        if (!"2".equals(state.optString("operatortype"))) {
            throw new IllegalStateException("no China Unicom SIM");
        }
        if (!"1".equals(state.optString("networktype"))) {
            throw new IllegalStateException("mobile data is not the active network");
        }
        String number = AuthnHelper.lineNumber(context);
        if (number.length() < 7) {
            throw new IllegalStateException("line number unavailable");
        }
        return number;
    }

    interface Gateway {
        JSONObject ask() throws Exception;
    }

    private void answer(final String request, final ResultListener listener, final Gateway gateway) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = new JSONObject();
                try {
                    try {
                        answer.put("resultData", gateway.ask());
                        answer.put("resultCode", 0);
                        answer.put("resultMsg", "success");
                    } catch (Exception e) {
                        answer.put("resultCode", 1);
                        answer.put("resultMsg", String.valueOf(e.getMessage()));
                    }
                } catch (JSONException ignored) {
                }
                if (logger != null) {
                    logger.info("UniAuthHelper", request + " (timeouts " + connectTimeout + "/" + readTimeout + "/"
                            + totalTimeout + "): " + answer);
                }
                listener.onResult(answer.toString());
            }
        });
    }

    public static void error(String tag, Throwable error) {
        Log.e("UniAuthHelper", String.valueOf(tag), error);
    }
}
