// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the request codes of the screens the login opens.
package com.ali.auth.third.login;

public class RequestCode {
    public static final int OPEN_H5_LOGIN = 257;
    public static final int OPEN_QR_LOGIN = 258;
    public static final int OPEN_TAOBAO = 259;
}
