/*
 * Plain mutable holder for the outcome of a request task: status code, message text, token, retry
 * and state flags, and a free-form extras map.
 */
package cn.jiguang.verifysdk.util;

import app.core.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务执行状态数据模型
 */
public class HttpResult {

    /**
     * 任务执行状态码，默认为 -1
     */
    public int code = -1;

    /**
     * Response text; callers such as VerifyClient try to parse it as JSON.
     */
    public String message;

    public String token;

    public int retryCount;

    public boolean cached;

    public boolean finished;

    public Map<String, Object> extras;

    /**
     * Leaves token null and the flags at their Java defaults, and still allocates extras so
     * putExtra works.
     */
    public HttpResult() {
        extras = new HashMap<>();
    }

    /**
     * Sets the token and explicitly resets the counters and flags; extras is always allocated.
     */
    public HttpResult(String token) {
        this.token = token;
        this.retryCount = 0;
        this.cached = false;
        this.finished = false;
        this.extras = new HashMap<>();
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * extras is a public field and can be set to null from outside; in that case the put is
     * silently skipped.
     */
    public void putExtra(String key, String value) {
        if (this.extras != null) {
            this.extras.put(key, value);
        }
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Joins the message and code between decoded labels.
        return StringDecoder.decode("") + message + "'" + StringDecoder.decode("") + code + "}";
    }
}
