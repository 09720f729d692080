/*
 * Callback contract that receives a boolean outcome together with a string-result callback to
 * continue with.
 */
package cn.jiguang.verifysdk;

import cn.jiguang.verifysdk.authpage.ResultCallback;

public interface ResultListener2 {

    void onResult(boolean result, ResultCallback<String> callback);
}
