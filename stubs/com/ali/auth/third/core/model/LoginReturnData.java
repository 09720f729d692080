// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// what a sign-in call returns.
package com.ali.auth.third.core.model;

public class LoginReturnData {
    public String data;
    public String showLoginId;
}
