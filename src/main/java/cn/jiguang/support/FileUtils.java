package cn.jiguang.support;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

public class FileUtils {
  
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String getAppDirPath(Context context) {
        return context.getFilesDir() + File.separator + StringDecoder.decode("");
    }

    public static String readFileInAppDir(Context context, String fileName) {
        if (context == null) {
            return null;
        }
        try {
            String fileInPath = context.getFilesDir() + File.separator + StringDecoder.decode("") + File.separator + fileName;
            return readFirstLine(new File(fileInPath));
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
        }
        return null;
    }

    public static String readFirstLine(File file) {
        BufferedReader bd = null;
        try {
            if (!file.exists()) {
                return null;
            }
            bd = new BufferedReader(new FileReader(file));
            return bd.readLine();
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
        } finally {
            closeQuietly(bd);
        }
        return null;
    }

    public static String getFileMd5(final String filePath) {
        String fileMD5 = "";
        InputStream inputStream = null;
        try {
            File file = new File(filePath);
            Logger.logDetail(StringDecoder.decode(""), filePath + StringDecoder.decode("") + file.exists() + StringDecoder.decode("") + file.length());
            inputStream = new FileInputStream(filePath);

            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] buf = new byte[8192];
            for (int len = 0; (len = inputStream.read(buf)) != -1; ) {
                md5.update(buf, 0, len);
            }
            inputStream.close();

            byte[] digest = md5.digest();
            fileMD5 = toHex(digest);
        } catch (Exception e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            e.printStackTrace();
            fileMD5 = "";
        }
        Logger.logDetail(StringDecoder.decode(""), filePath + StringDecoder.decode("") + fileMD5);
        return fileMD5;
    }

    public static String toHex(byte[] bytes) {
        StringBuilder buffer = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; ++i) {
            buffer.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]);
            buffer.append(HEX_DIGITS[bytes[i] & 0xF]);
        }
        return buffer.toString();
    }

    public static void writeFileInAppDir(Context context, String fileName, String fileContent) {
        if (context == null) {
            return;
        }
        try {
            String fileInPath = context.getFilesDir() + File.separator + StringDecoder.decode("") + File.separator + fileName;
            writeStringToFile(new File(fileInPath), fileContent);
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
        }
    }

    public static void closeQuietly(Closeable cc) {
        if (cc != null) {
            try {
                cc.close();
            } catch (Throwable t) {}
        }
    }

    public static void writeStringToFile(File file, String content) {
        BufferedWriter bw = null;
        try {
            if (file.exists() && TextUtils.isEmpty(content)) {
                file.delete();
                return;
            }

            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
            bw.flush();
        } catch (Throwable t) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
        } finally {
            closeQuietly(bw);
        }
    }
}
