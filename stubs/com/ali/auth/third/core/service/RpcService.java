// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the RPC gateway service.
package com.ali.auth.third.core.service;

import com.ali.auth.third.core.model.RpcRequest;
import com.ali.auth.third.core.model.RpcRequestCallbackWithCode;
import com.ali.auth.third.core.model.RpcResponse;

public interface RpcService {
    <T> RpcResponse<T> invoke(RpcRequest request, Class<T> type);

    <T> void remoteBusiness(RpcRequest request, Class<T> type, RpcRequestCallbackWithCode callback);

    String getDeviceId();
}
