/*
 * Gets a result code and a content string in one callback.
 */
package cn.jiguang.verifysdk.api;

/** JVerification's pre-login result (the masked number). */
public interface PreLoginListener {

    void onResult(int code, String content);
}
