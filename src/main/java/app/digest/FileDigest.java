package app.digest;

import app.buoy.log.Logger;
import app.core.StringDecoder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class FileDigest {

    public static final String tag = StringDecoder.decode("");
    public static final int BUFFER_SIZE = 4096;

    /**
     * Calculates the message digest of the specified {@code file}. Access to the file is
     * read only.
     * @param file a file to calculate the digest for
     * @return a byte array holding the calculated message digest, or an empty array if the
     * file is empty or could not be read
     */
    public static byte[] digest(File file) {

        BufferedInputStream bis = null;
        MessageDigest md = null;
        byte[] emptyByteArray = new byte[0];
        byte[] messageDigest = emptyByteArray;

        try {
            md = MessageDigest.getInstance(StringDecoder.decode(""));
            bis = new BufferedInputStream(new FileInputStream(file));
            byte[] data = new byte[BUFFER_SIZE];
            int bytesRead = 0;
            int totalBytesRead = 0;
            while ((bytesRead = bis.read(data)) != -1) {
                totalBytesRead += bytesRead;
                md.update(data, 0, bytesRead);
            }
            if (totalBytesRead > 0)
                messageDigest = md.digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            messageDigest = emptyByteArray;
            Logger.error(tag, StringDecoder.decode(""));
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    Logger.error(tag, StringDecoder.decode(""));
                }
            }

        }
        return messageDigest;
    }

}
