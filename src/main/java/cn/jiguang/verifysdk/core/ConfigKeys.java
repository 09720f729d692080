/*
 * Provides string constants used as configuration keys; each one is computed once, when the class
 * is first loaded.
 */
package cn.jiguang.verifysdk.core;


import app.core.StringDecoder;

public class ConfigKeys {

    /**
     * Every key is passed through StringDecoder twice, so the stored text is the result of the
     * second decode.
     */
    public static final String keySlot = StringDecoder.decode(StringDecoder.decode(""));
    public static final String keyVersion = StringDecoder.decode(StringDecoder.decode(""));
    public static final String keyPresetVersion = StringDecoder.decode(StringDecoder.decode(""));
    public static final String keySlots = StringDecoder.decode(StringDecoder.decode(""));
    public static final String keyTimestamp = StringDecoder.decode(StringDecoder.decode(""));
    public static final String keyAndroidId = StringDecoder.decode(StringDecoder.decode(""));
    public static final String keyDeviceId = StringDecoder.decode(StringDecoder.decode(""));
    public static final String keyOaid = StringDecoder.decode(StringDecoder.decode(""));
    public static final String keyAppVersion = StringDecoder.decode(StringDecoder.decode(""));
    public static final String keyAppName = StringDecoder.decode(StringDecoder.decode(""));
    public static final String keyPackageName = StringDecoder.decode(StringDecoder.decode(""));
    public static final String keyDeviceInfo = StringDecoder.decode(StringDecoder.decode(""));
}
