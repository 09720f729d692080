/*
 * VerifyEngine.startVerify reports through this interface, and VerifyManager.getToken adapts both
 * calls onto a LoginListener.
 */
package cn.jiguang.verifysdk.listener;

/** The engine's answer to a token request: an error before the request starts, or its result. */
public interface VerifyListener2 {

    void onError(int code, String message);

    void onResult(int code, String content, String operator);
}
