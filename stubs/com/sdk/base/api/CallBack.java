// Stand-in for a second China Unicom one-tap login SDK (com.sdk, an operator sign-in service, not
// served): the answer of an authorisation or login request. data's text is a JSON object.
package com.sdk.base.api;

public interface CallBack<T> {
    void onFailed(int code, int innerCode, String innerMsg, String operatorCode);

    void onSuccess(int code, String resultJson, int innerCode, T data, String operatorCode);
}
