/*
 * The type parameter sets the result's type; the verify calls here use String.
 */
package cn.jiguang.verifysdk.api;

/** JVerification's answer to a request: a result code and its value. */
public interface RequestCallback<T> {

    void onResult(int code, T result);
}
