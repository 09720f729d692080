package app.util;

import app.buoy.log.Logger;
import app.core.StringDecoder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Utils to handle I/O management and work. */
public final class IoUtils {

    public static final String TAG = StringDecoder.decode("");

    /** Closes the given stream quietly. */
    public static void closeQuietly(InputStream inputStream) {
        closeQuietly((Closeable) inputStream);
    }

    /** Closes the given stream quietly. */
    public static void closeQuietly(OutputStream outputStream) {
        closeQuietly((Closeable) outputStream);
    }

    /** Closes the given {@link Closeable} quietly. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger.error(TAG,
                        StringDecoder.decode(""));
            }
        }
    }

}
