/*
 * Global networking defaults: 30-second timeout, a default tag and two count limits.
 */
package cn.jiguang.verifysdk.util;

import app.core.StringDecoder;

public class NetConfig {

    public static long timeoutMs = 30000l;

    public static String defaultTag = StringDecoder.decode("");

    public static int retryCount = 18;

    public static int maxCount = 300;
}
