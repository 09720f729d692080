// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the login RPC client, which goes through the registered RpcService.
package com.ali.auth.third.login.rpc;

import com.ali.auth.third.core.context.KernelContext;
import com.ali.auth.third.core.model.RpcRequest;
import com.ali.auth.third.core.model.RpcResponse;
import com.ali.auth.third.core.service.RpcService;

public class LoginRpcClient {
    public static final LoginRpcClient client = new LoginRpcClient();

    public <T> RpcResponse<T> invoke(RpcRequest request, Class<T> type) {
        RpcService service = KernelContext.getService(RpcService.class);
        return service != null ? service.invoke(request, type) : null;
    }
}
