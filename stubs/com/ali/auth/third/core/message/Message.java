// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// a coded SDK message.
package com.ali.auth.third.core.message;

public class Message {
    public int code;
    public String message;
    public String action;
    public String type;
}
