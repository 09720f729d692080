/*
 * Form-encodes a value as UTF-8, so spaces become "+" and reserved characters become %XX escapes.
 */
package app.core.impl.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL-encodes a value so that it can travel in a header or a query. */
public class EncodeUtils {
    public static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
