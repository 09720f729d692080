/*
 * Receives the result code and content of a masked-number pre-fetch.
 */
package cn.jiguang.verifysdk.authpage;

/** The result of fetching the masked number ahead of the login page. */
public interface PreLoginCallback {

    void onResult(int code, String content);
}
