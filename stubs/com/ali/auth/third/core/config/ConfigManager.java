// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the SDK's settings. The login host is the system property "alibc.login.host" (none by default), so
// no fixed server is called.
package com.ali.auth.third.core.config;

public class ConfigManager {
    public static boolean DEBUG = false;
    public static String LOGIN_HOST = System.getProperty("alibc.login.host", "http://localhost/");
    public static String qrCodeLoginUrl = LOGIN_HOST + "qrcode?appKey=%s";
}
