package app.keys;

public class Settings {

    public static class SettingsDetail {
        public static final String firstKey = app.core.StringDecoder.decode("");
        public static final String secondKey = app.core.StringDecoder.decode("");
    }
}
