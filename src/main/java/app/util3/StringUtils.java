/*
 * Static string checks and URL encoding built on decoded constants. matchesPattern tests the whole
 * text against one shared precompiled pattern, and urlEncode runs URLEncoder and then three
 * literal replacements in order.
 */
package app.util3;

import app.core.StringDecoder;
import app.log.AppLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public abstract class StringUtils {
    public static final Pattern pattern = Pattern.compile(StringDecoder.decode(""));

    /**
     * trim removes spaces, tabs and other control characters, so " \t" is blank while "a" is not.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean matchesPattern(String str) {
        return pattern.matcher(str).matches();
    }

    public static String urlEncode(String str) {
        String result = null;
        // Returns null for null input, and also when the named charset is unsupported, since
        // result then stays unset.
        if (str == null) {
            return null;
        }
        try {
            result = URLEncoder.encode(str, StringDecoder.decode("")).replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            AppLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return result;
    }

    public static boolean startsAndEndsWithMarkers(String str) {
        // Both tests run on the trimmed text, so surrounding whitespace does not hide the markers;
        // null gives false.
        return (str == null || !str.trim().startsWith(StringDecoder.decode("")) || !str.trim().endsWith(StringDecoder.decode(""))) ? false : true;
    }
}
