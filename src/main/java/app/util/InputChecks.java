/*
 * Pattern.matches compiles the expression on each call. For example, "abc" gives false against "b"
 * but true against ".*b.*".
 */
package app.util;

import java.util.regex.Pattern;

/**
 * Input validation helpers.
 */
public final class InputChecks {
    private InputChecks() {
    }

    /** Whether the whole text matches the regular expression; false for null text. */
    public static boolean matches(String text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }
}
