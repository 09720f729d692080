/*
 * Holds one mutable static setting, the broadcast permission suffix.
 */
package cn.jiguang.config;

/** JCore settings read by the reporters: the suffix of the app's own broadcast permission. */
public class SdkConfig {

    public static String permissionSuffix = ".permission.JPUSH_MESSAGE";
}
