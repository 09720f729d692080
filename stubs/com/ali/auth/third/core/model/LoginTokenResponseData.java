// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// what a token application returns.
package com.ali.auth.third.core.model;

public class LoginTokenResponseData {
    public String token;
}
