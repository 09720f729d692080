/*
 * Receives a login's final code, content string and operator name.
 */
package cn.jiguang.verifysdk.authpage;

/** The verify engine's login result: code, token (or message) and operator. */
public interface LoginListener {

    void onResult(int code, String content, String operator);
}
