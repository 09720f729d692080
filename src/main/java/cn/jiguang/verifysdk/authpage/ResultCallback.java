/*
 * Generic single-method callback delivering a result code with a typed value.
 */
package cn.jiguang.verifysdk.authpage;

/** The verify engine's answer to a request: a result code and its value. */
public interface ResultCallback<T> {

    void onResult(int code, T result);
}
