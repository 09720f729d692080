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
}
