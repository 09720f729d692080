/*
 * Holds one operator's sign-in answer, which the auth helpers fill and the token caches keep. It
 * can be filled from three answer shapes. parseJson reads a "result"/"data" object. parseOld and
 * parseNew read a "resultCode"/"token" object. fill and applyResult take values already extracted.
 * Each parser computes expireTime as wall-clock milliseconds, and the boolean ones return whether
 * a usable token was found.
 */
package cn.jiguang.verifysdk.cache2;

import org.json.JSONObject;

/**
 * One operator's sign-in answer (token, phone mask, code and message), as the auth helpers fill it and
 * the token caches keep it; timestamp is the elapsedRealtime at which a cache stored it.
 */
public class AuthResult {

    public String type;

    public String operator;

    public String status;

    public int code;

    public String message;

    public String token;

    public String phone;

    public String key;

    public String keyText;

    public String sessionKey;

    public String extra;

    public long expireTime;

    public long timestamp;

    public String data;

    public AuthResult(String type) {
        this.type = type;
    }

    /**
     * An operator's pre-login answer: {@code result} 0 with a {@code data} object holding the
     * access code (the token), the masked number, the gateway session and its life in seconds.
     */
    public boolean parseJson(JSONObject answer) {
        // A missing "result" gives -1, so an answer without it fails the check below.
        code = answer.optInt("result", -1);
        message = answer.optString("msg");
        JSONObject body = answer.optJSONObject("data");
        if (code != 0 || body == null) {
            return false;
        }
        // Keeps the raw data object as a string alongside the fields picked from it.
        data = body.toString();
        token = body.optString("accessCode");
        phone = body.optString("number");
        // keyText mirrors the masked number, so both fields hold the same value.
        keyText = phone;
        sessionKey = body.optString("gwAuth");
        extra = body.optString("operatorType");
        // The life is in seconds and is added to wall-clock time, so an expiredTime of 300 gives
        // now plus 300000 ms; a missing value gives 0, so the answer expires immediately.
        expireTime = System.currentTimeMillis() + body.optLong("expiredTime") * 1000;
        // optString returns an empty string for a missing key, so the length check is what rejects
        // an answer without accessCode.
        return token.length() > 0;
    }

    /** A token answer: {@code resultCode} 103000 with the token. */
    public boolean parseOld(JSONObject answer) {
        // A missing "resultCode" gives -1, which can never equal 103000.
        code = answer.optInt("resultCode", -1);
        message = answer.optString("desc");
        token = answer.optString("token");
        // A missing "expiresin" counts as 120 seconds, so expireTime becomes now plus 120000 ms.
        expireTime = System.currentTimeMillis() + answer.optLong("expiresin", 120) * 1000;
        // The token and expiry are stored even when the code is wrong, so a false return can leave
        // a token in place.
        return code == 103000 && token.length() > 0;
    }

    /** The newer token answer carries the same fields as the older one. */
    public boolean parseNew(JSONObject answer) {
        return parseOld(answer);
    }

    /** Fills a multi-operator pre-login answer. */
    public void fill(String operatorType, int verifyTimeout, String authToken, String accessCode,
                     String authTaskId, String scripts) {
        key = operatorType;
        operator = operatorType;
        // Multiplying by 1000L widens to long before the product, so large timeouts cannot
        // overflow an int; 60 becomes now plus 60000 ms.
        expireTime = System.currentTimeMillis() + verifyTimeout * 1000L;
        keyText = authToken;
        token = accessCode;
        sessionKey = authTaskId;
        extra = scripts;
    }

    /** A pre-verify answer: code 0 with a token is a success. */
    public boolean applyResult(int code, String token, String message, String sessionKey) {
        this.code = code;
        this.token = token;
        this.message = message;
        this.sessionKey = sessionKey;
        // A null or empty token fails even with code 0, but every field is stored either way.
        return code == 0 && token != null && token.length() > 0;
    }

    public void setResult(String operator, int code, String message, String extra) {
        this.operator = operator;
        this.code = code;
        this.message = message;
        this.extra = extra;
    }
}
