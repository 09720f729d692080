/*
 * Callback with a single method that receives a PushResult.
 */
package cn.jpush.android.callback;

/** Told the result of a push channel request (token, unregister ...). */
public interface ResultListener {

    void onResult(PushResult result);
}
