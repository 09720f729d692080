// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// an RPC answer: code, message and the returned value.
package com.ali.auth.third.core.model;

public class RpcResponse<T> {
    public int code;
    public String message;
    public T returnValue;
}
