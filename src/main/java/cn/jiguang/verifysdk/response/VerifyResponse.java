/*
 * Parses one server answer in a single pass. The plain JSON fields are read first, then data is
 * AES-decrypted with the request's key and its JSON gives token and extra. A code-0 answer without
 * a token is downgraded to -1. The getters return only what parse left, so before parse runs, code
 * is -1 and the strings are empty.
 */
package cn.jiguang.verifysdk.response;

import android.text.TextUtils;

import cn.jiguang.verifysdk.auth.AesUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The verification server's answer to the pre-verify request of {@code auth.VerifyManager}:
 * {@code {"code": int, "msg": text, "data": hex AES text, "urls": [text...]}}. {@code data} is encrypted
 * (AesUtils) with the random key that went, RSA-encrypted, with the request; once decrypted it is
 * {@code {"token": text, "extra": text}}. With code 30002 the server names other addresses to retry at
 * ({@code urls}, read by {@link #getTokens()}). An answer that can't be read, or code 0 whose data can't
 * be decrypted, has code -1.
 */
public class VerifyResponse {

    /**
     * -1 stands until parse reads a code; answers that can't be read, and code-0 answers without a
     * token, are also set back to -1.
     */
    private int code = -1;
    private String message = "";
    private String token = "";
    private String extra = "";
    private final ArrayList<String> urls = new ArrayList<>();

    public void parse(String response, String key) {
        try {
            JSONObject answer = new JSONObject(response);
            code = answer.optInt("code", -1);
            message = answer.optString("msg");
            JSONArray list = answer.optJSONArray("urls");
            // The null check inside the loop condition lets an answer without "urls" skip the
            // loop, and blank entries are dropped.
            for (int i = 0; list != null && i < list.length(); i++) {
                String url = list.optString(i);
                if (!TextUtils.isEmpty(url)) {
                    urls.add(url);
                }
            }
            String data = answer.optString("data");
            // Decryption needs both the data and the key; if either is missing, token and extra
            // stay empty.
            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(key)) {
                String plain = AesUtils.decrypt(data, key);
                // A null result from decrypt leaves token empty, and the check below then turns a
                // code-0 answer into -1.
                if (plain != null) {
                    JSONObject body = new JSONObject(plain);
                    token = body.optString("token");
                    extra = body.optString("extra");
                }
            }
            // Example: {"code":0,"msg":"ok"} with no data ends as code -1 with message "no
            // readable token in the answer: ok".
            if (code == 0 && TextUtils.isEmpty(token)) {
                code = -1;
                message = "no readable token in the answer: " + message;
            }
        } catch (Exception e) {
            // Any parse or decrypt exception overrides the code, but urls, token or extra read
            // before the exception are kept.
            code = -1;
            message = "unreadable answer: " + e.getMessage();
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getExtra() {
        return extra;
    }

    /** The addresses the server named for a retry (code 30002). */
    public ArrayList<String> getTokens() {
        // Returns the list itself, not a copy, so changes the caller makes show up in later calls.
        return urls;
    }
}
