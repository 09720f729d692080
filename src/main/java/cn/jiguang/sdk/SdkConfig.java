/*
 * Exposes the version name and code from JConstants as public static fields, and always reports
 * the configuration as the default one.
 */
package cn.jiguang.sdk;

import cn.jiguang.internal.JConstants;

/** The JCore version this build runs (the built-in configuration). */
public class SdkConfig {

    /**
     * These fields are not final, so any code can overwrite them at run time.
     */
    public static String versionName = JConstants.SDK_VERSION;
    public static int versionCode = JConstants.SDK_VERSION_INT;

    public static boolean isDefaultConfig() {
        return true;
    }
}
