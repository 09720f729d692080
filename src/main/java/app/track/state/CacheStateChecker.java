/*
 * Both flag methods reopen the same private preferences file on every call, so the flag persists
 * across launches until the app's data is cleared. markChecked writes the flag asynchronously with
 * apply.
 */
package app.track.state;

import android.content.Context;
import android.text.TextUtils;

/**
 * Remembers (in private prefs) that the track cache was checked, so the replay runs once; parses cached times.
 */
public final class CacheStateChecker {
    private static final String PREFS = "track_cache_state";
    private static final String CHECKED = "checked";

    private CacheStateChecker() {
    }

    public static boolean isChecked(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(CHECKED, false);
    }

    public static void markChecked(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(CHECKED, true).apply();
    }

    /** A time in milliseconds written as a decimal number; -1 when missing or not a number. */
    public static long parseTime(String value) {
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        try {
            // Surrounding spaces are trimmed, so " 1700 " gives 1700, while "12a" or a number
            // beyond Long.MAX_VALUE gives -1. A negative number such as "-5" is returned as it is.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
