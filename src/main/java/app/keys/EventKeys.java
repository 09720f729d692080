package app.keys;

public class EventKeys {
    public static final String firstKey = app.core.StringDecoder.decode("");
    public static final String secondKey = app.core.StringDecoder.decode("");
    public static final String thirdKey = app.core.StringDecoder.decode("");
}
