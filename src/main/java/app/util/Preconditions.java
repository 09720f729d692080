package app.util;

public final class Preconditions {

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) throw new NullPointerException(String.valueOf(message));
        return object;
    }

    public static <T> T requireNonNullOrThrow(T object, String message) {
        if (object == null) throw new NullPointerException(String.valueOf(message));
        return object;
    }

}
