/*
 * A static identity mapping: decode and getString both return their argument unchanged, null
 * included.
 */
package app.core;

/**
 * The app's one string decoder. The encoded strings are absent from this source, so it
 * decodes nothing: it hands back its argument as it is.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }

    /** The same as {@link #decode}, under the name the Kepler SDK files call. */
    public static String getString(String s) {
        return decode(s);
    }
}
