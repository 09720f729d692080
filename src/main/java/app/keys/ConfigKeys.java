package app.keys;

public class ConfigKeys {
    public static final String firstKey = app.core.StringDecoder.decode("");
    public static final String secondKey = app.core.StringDecoder.decode("");
    public static final String thirdKey = app.core.StringDecoder.decode("");
    public static final String fourthKey = app.core.StringDecoder.decode("");
    public static final String fifthKey = app.core.StringDecoder.decode("");
    public static final String sixthKey = app.core.StringDecoder.decode("");
    public static final String seventhKey = app.core.StringDecoder.decode("");
    public static final String eighthKey = app.core.StringDecoder.decode("");
    public static final String ninthKey = app.core.StringDecoder.decode("");
    public static final String tenthKey = app.core.StringDecoder.decode("");
    public static final String eleventhKey = app.core.StringDecoder.decode("");
    public static final String twelfthKey = app.core.StringDecoder.decode("");
    public static final String thirteenthKey = app.core.StringDecoder.decode("");
}
