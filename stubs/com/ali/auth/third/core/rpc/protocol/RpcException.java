// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// a failed RPC.
package com.ali.auth.third.core.rpc.protocol;

public class RpcException extends RuntimeException {
    public RpcException(String message) {
        super(message);
    }
}
