/*
 * A static, writable field that stays null until some code assigns it.
 */
package cn.jpush.android.request;

/** The vendor channel's app id for this app (none until the channel plugin is set up). */
public class DeviceInfoProvider {

    public static String appId;
}
