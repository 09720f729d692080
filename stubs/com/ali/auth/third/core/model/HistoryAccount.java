// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// an account that signed in before on this device.
package com.ali.auth.third.core.model;

public class HistoryAccount {
    public String userId;
    public String tokenKey;
}
