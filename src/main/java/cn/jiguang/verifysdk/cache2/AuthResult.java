package cn.jiguang.verifysdk.cache2;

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

    public AuthResult(String type) {
        this.type = type;
    }
}
