/*
 * Receives a verification result: an error code with a message, or success with a token and extra.
 */
package cn.jiguang.verifysdk.auth;

public interface VerifyListener2 {

    void onError(int code, String msg);

    void onSuccess(int code, String token, String message, String extra);

}
