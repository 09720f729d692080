// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// told how an asynchronous RPC ended.
package com.ali.auth.third.core.model;

public interface RpcRequestCallbackWithCode {
    void onSuccess(RpcResponse response);

    void onError(String code, RpcResponse response);
}
