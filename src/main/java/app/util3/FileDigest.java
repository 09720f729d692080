package app.util3;

import app.core.StringDecoder;
import app.log.AppLog;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class FileDigest {

    /**
     * Returns the hex digest of the file at the given path using the given algorithm,
     * or null if the file is empty or cannot be hashed.
     */
    public static String computeDigest(String path, String type) {
        String hex = null;
        FileInputStream inputStream = null;
        if (path == null) {
            return null;
        }
        try {
            try {
                MessageDigest digest = MessageDigest.getInstance(type);
                inputStream = new FileInputStream(path);
                byte[] rawData = new byte[1024];
                long fileBytes = 0;
                while (true) {
                    int n = inputStream.read(rawData);
                    if (n == -1) {
                        break;
                    }
                    digest.update(rawData, 0, n);
                    fileBytes += n;
                }
                if (fileBytes > 0) {
                    hex = GrowableBuffer.toHex(digest.digest());
                }
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    AppLog.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } catch (NoSuchAlgorithmException e) {
                AppLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeException) {
                        AppLog.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            } catch (FileNotFoundException e) {
                AppLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeException) {
                        AppLog.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            } catch (IOException e) {
                AppLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeException) {
                        AppLog.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            } catch (IllegalArgumentException e) {
                AppLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeException) {
                        AppLog.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                AppLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeException) {
                        AppLog.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }
            return hex;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    AppLog.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            throw th;
        }
    }

    public static void closeQuietly(Closeable Closeable2) {
        if (Closeable2 != null) {
            try {
                Closeable2.close();
            } catch (IOException e) {
                AppLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
    }
}
