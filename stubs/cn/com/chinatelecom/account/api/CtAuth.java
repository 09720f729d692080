// Stand-in for China Telecom's one-tap login SDK entry CtAuth (cn.com.chinatelecom.account, an operator
// sign-in service, not served). The operator's gateway can't be reached, so the pre-login is answered
// from what the device shows, as the China Mobile stand-in (AuthnHelper) reads it: a China Telecom SIM,
// an active mobile-data network and a readable line number give an access code made from the request;
// otherwise the answer carries one of the failure codes below. Answers come on the SDK's worker thread.
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.task.TaskExecutor;

import com.cmic.sso.sdk.auth.AuthnHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class CtAuth {

    /** init was not called, or without an app id and secret. */
    public static final int CODE_NOT_INITIALISED = -8001;
    /** No ready SIM of China Telecom. */
    public static final int CODE_NO_CT_SIM = -8002;
    /** The active network is not mobile data. */
    public static final int CODE_NO_MOBILE_DATA = -8003;
    /** The SIM's line number can't be read. */
    public static final int CODE_NO_NUMBER = -8004;

    /** Life of an access code, in seconds. */
    static final int ACCESS_CODE_LIFE = 600;

    private static CtAuth instance;

    private Context context;
    private String appId;
    private String appSecret;
    private TraceLogger logger;

    public static synchronized CtAuth getInstance() {
        if (instance == null) {
            instance = new CtAuth();
        }
        return instance;
    }

    public void init(Context context, String appId, String appSecret, TraceLogger logger) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.appSecret = appSecret;
        this.logger = logger;
    }

    public void requestPreLogin(final CtSetting setting, final ResultListener listener) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The setting's timeouts are read here only for the log line and no time limit is
                // applied, unlike the SDK, which bounds the pre-login request by them.
                String answer = preLogin(setting);
                if (logger != null) {
                    logger.info("CtAuth", "preLogin " + setting + ": " + answer);
                }
                listener.onResult(answer);
            }
        });
    }

    private String preLogin(CtSetting setting) {
        JSONObject answer = new JSONObject();
        try {
            if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
                return failure(answer, CODE_NOT_INITIALISED, "not initialised");
            }
            JSONObject state = AuthnHelper.getInstance(context).getNetworkType(context);
            if (!"3".equals(state.optString("operatortype"))) {
                return failure(answer, CODE_NO_CT_SIM, "no China Telecom SIM");
            }
            if (!"1".equals(state.optString("networktype"))) {
                return failure(answer, CODE_NO_MOBILE_DATA, "mobile data is not the active network");
            }
            String number = AuthnHelper.lineNumber(context);
            if (number.length() < 7) {
                return failure(answer, CODE_NO_NUMBER, "line number unavailable");
            }
            String nonce = UUID.randomUUID().toString();
            JSONObject data = new JSONObject();
            data.put("accessCode", AuthnHelper.digestHex(appId + ":" + appSecret + ":" + number + ":" + nonce));
            data.put("number", AuthnHelper.maskedNumber(number));
            data.put("gwAuth", nonce);
            data.put("operatorType", "CT");
            data.put("expiredTime", ACCESS_CODE_LIFE);
            answer.put("result", 0);
            answer.put("msg", "success");
            answer.put("data", data);
        } catch (Exception e) {
            if (logger != null) {
                logger.warn("CtAuth", "preLogin failed", e);
            }
        }
        return answer.toString();
    }

    private static String failure(JSONObject answer, int code, String message) throws JSONException {
        answer.put("result", code);
        answer.put("msg", message);
        return answer.toString();
    }
}
