/*
 * Mutable global SDK state: session, enable and connection flags, busy marker and a log level that
 * defaults to 2.
 */
package cn.jiguang.verifysdk.core;

public class SdkState {
    public static String sessionId = "";
    public static boolean enabled = true;
    public static boolean connected = false;
    public static boolean busy = false;
    public static int logLevel = 2;

}
