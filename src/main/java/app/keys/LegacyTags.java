package app.keys;

public class LegacyTags {


    public static String firstTag = app.core.StringDecoder.decode("");
    public static String secondTag = app.core.StringDecoder.decode("");
    public static String thirdTag = app.core.StringDecoder.decode("");
    public static String fourthTag = app.core.StringDecoder.decode("");
    public static String fifthTag = app.core.StringDecoder.decode("");
    public static String sixthTag = app.core.StringDecoder.decode("");
    public static String seventhTag = app.core.StringDecoder.decode("");
    public static String eighthTag = app.core.StringDecoder.decode("");
    public static String ninthTag = app.core.StringDecoder.decode("");
    public static String tenthTag = app.core.StringDecoder.decode("");
    public static String eleventhTag = app.core.StringDecoder.decode("");
    public static String twelfthTag = app.core.StringDecoder.decode("");
    public static String thirteenthTag = app.core.StringDecoder.decode("");
    public static String fourteenthTag = app.core.StringDecoder.decode("");
    public static String fifteenthTag = app.core.StringDecoder.decode("");
    public static String sixteenthTag = app.core.StringDecoder.decode("");
    public static String seventeenthTag = app.core.StringDecoder.decode("");
    public static String eighteenthTag = app.core.StringDecoder.decode("");
    public static String nineteenthTag = app.core.StringDecoder.decode("");
    public static String twentiethTag = app.core.StringDecoder.decode("");
    public static String twentyFirstTag = app.core.StringDecoder.decode("");
    public static String twentySecondTag = app.core.StringDecoder.decode("");
    public static String twentyThirdTag = app.core.StringDecoder.decode("");
    public static String twentyFourthTag = app.core.StringDecoder.decode("");
    public static String twentyFifthTag = app.core.StringDecoder.decode("");
    public static String twentySixthTag = app.core.StringDecoder.decode("");
    public static String twentySeventhTag = app.core.StringDecoder.decode("");
    public static String twentyEighthTag = app.core.StringDecoder.decode("");
    public static String twentyNinthTag = app.core.StringDecoder.decode("");
    public static String thirtiethTag = app.core.StringDecoder.decode("");
    public static String thirtyFirstTag = app.core.StringDecoder.decode("");
    public static String thirtySecondTag = app.core.StringDecoder.decode("");
    public static String thirtyThirdTag = app.core.StringDecoder.decode("");
}
