/*
 * Implemented by the app and passed to getToken and loginAuth, which report through onResult.
 */
package cn.jiguang.verifysdk.api;

/** The answer of a login auth: a code (6000: success, content is the login token), content and the carrier. */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
