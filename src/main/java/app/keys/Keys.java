package app.keys;

public class Keys {


    public static class AuthKeys {
        public static final String firstKey = app.core.StringDecoder.decode("");
        public static final String secondKey = app.core.StringDecoder.decode("");
        public static final String thirdKey = app.core.StringDecoder.decode("");
        public static final String fourthKey = app.core.StringDecoder.decode("");
        public static final String fifthKey = app.core.StringDecoder.decode("");
        public static final String sixthKey = app.core.StringDecoder.decode("");
    }

    public static class NetworkKeys {
        public static final String firstKey = app.core.StringDecoder.decode("");
        public static final String secondKey = app.core.StringDecoder.decode("");
        public static final String thirdKey = app.core.StringDecoder.decode("");
        public static final String fourthKey = app.core.StringDecoder.decode("");
        public static final String fifthKey = app.core.StringDecoder.decode("");
        public static final String sixthKey = app.core.StringDecoder.decode("");
        public static final String seventhKey = app.core.StringDecoder.decode("");
        public static final String eighthKey = app.core.StringDecoder.decode("");
        public static final String ninthKey = app.core.StringDecoder.decode("");
    }

    public static class StorageKeys {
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
        public static final String fourteenthKey = app.core.StringDecoder.decode("");
    }

    public static class CacheKeys {
        public static final String firstKey = app.core.StringDecoder.decode("");
        public static final String secondKey = app.core.StringDecoder.decode("");
        public static final String thirdKey = app.core.StringDecoder.decode("");
    }

    public static class LogKeys {
        public static final String firstKey = app.core.StringDecoder.decode("");
        public static final String secondKey = app.core.StringDecoder.decode("");
        public static final String thirdKey = app.core.StringDecoder.decode("");
    }

    public static class TimerKeys {
        public static final String firstKey = app.core.StringDecoder.decode("");
        public static final String secondKey = app.core.StringDecoder.decode("");
    }


    public static class SessionKeys {
        public static final String firstKey = app.core.StringDecoder.decode("");
        public static final String secondKey = app.core.StringDecoder.decode("");
        public static final String thirdKey = app.core.StringDecoder.decode("");
        public static final String fourthKey = app.core.StringDecoder.decode("");
        public static final String fifthKey = app.core.StringDecoder.decode("");
        public static final String sixthKey = app.core.StringDecoder.decode("");
    }


    public static class UiKeys {

        public static final String firstKey = app.core.StringDecoder.decode("");
        public static final String secondKey = app.core.StringDecoder.decode("");
        public static final String thirdKey = app.core.StringDecoder.decode("");
        public static final String fourthKey = app.core.StringDecoder.decode("");
        public static final String fifthKey = app.core.StringDecoder.decode("");
        public static final String sixthKey = app.core.StringDecoder.decode("");
        public static final String seventhKey = app.core.StringDecoder.decode("");
        public static final String eighthKey = app.core.StringDecoder.decode("");
    }


    public static class AccountKeys {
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
        public static final String fourteenthKey = app.core.StringDecoder.decode("");
        public static final String fifteenthKey = app.core.StringDecoder.decode("");
        public static final String sixteenthKey = app.core.StringDecoder.decode("");
        public static final String seventeenthKey = app.core.StringDecoder.decode("");
        public static final String eighteenthKey = app.core.StringDecoder.decode("");
        public static final String nineteenthKey = app.core.StringDecoder.decode("");
        public static final String twentiethKey = app.core.StringDecoder.decode("");
        public static final String twentyFirstKey = app.core.StringDecoder.decode("");
        public static final String twentySecondKey = app.core.StringDecoder.decode("");
        public static final String twentyThirdKey = app.core.StringDecoder.decode("");
        public static final String twentyFourthKey = app.core.StringDecoder.decode("");
        public static final String twentyFifthKey = app.core.StringDecoder.decode("");
        public static final String twentySixthKey = app.core.StringDecoder.decode("");
    }

    public static class PaymentKeys {

        public static final String firstKey = app.core.StringDecoder.decode("");
        public static final String secondKey = app.core.StringDecoder.decode("");
        public static final String thirdKey = app.core.StringDecoder.decode("");
    }

}
