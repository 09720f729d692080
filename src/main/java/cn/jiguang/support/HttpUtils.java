package cn.jiguang.support;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

public class HttpUtils {
    
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(StringDecoder.decode(""), Locale.ENGLISH);

    public static File saveStreamToFile(String saveFileStr, InputStream in) throws IOException {
        File saveFile = new File(saveFileStr);
        if (!saveFile.getParentFile().exists()) {
            saveFile.mkdirs();
        }
        if (saveFile.exists()) {
            saveFile.delete();
        }
        saveFile.createNewFile();
        OutputStream out = null;
        try {
            out = new FileOutputStream(saveFile);
            byte[] buffer = new byte[8192];
            int count = 0;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            out.flush();
        } finally {
            if (in != null) in.close();
            if (out != null) out.close();
        }
        return saveFile;
    }

    public static String postRequest(String urlString, int timeout, String content) {
        String msg = null;
        try {
            HttpURLConnection conn = openConnection2(urlString);
            conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(StringDecoder.decode(""));
            conn.setDoOutput(true);
            conn.setDoInput(true);
            byte[] data = content.getBytes();
            conn.getOutputStream().write(data);
            int statusCode = conn.getResponseCode();
            Logger.logMessage(StringDecoder.decode(""), StringDecoder.decode("") + urlString + StringDecoder.decode("") + statusCode);
            if (HttpURLConnection.HTTP_OK == statusCode) {
                byte[] resByte = readStreamToBytes(conn.getInputStream());
                if (resByte != null) {
                    msg = new String(resByte, StringDecoder.decode(""));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.logException(StringDecoder.decode(""), StringDecoder.decode("") + urlString + StringDecoder.decode(""), e);
            return null;
        }
        return msg;
    }

    public static HttpURLConnection openConnection2(final String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    public static byte[] readStreamToBytes(final InputStream inputStream) throws IOException {
        byte[] content = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int size;
            while ((size = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, size);
            }
            baos.flush();
            content = baos.toByteArray();
        } catch (Throwable t) {
            Logger.logFailure(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
        } finally {
            if (inputStream != null) inputStream.close();
            if (baos != null) baos.close();
        }
        return content;
    }

    public static File downloadToFile(String urlString, int timeout, String saveFilePathInApp) {
        try {
            HttpURLConnection conn = openConnection2(urlString);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            int statusCode = conn.getResponseCode();
            Logger.logMessage(StringDecoder.decode(""), StringDecoder.decode("") + urlString + StringDecoder.decode("") + statusCode);
            if (HttpURLConnection.HTTP_OK == statusCode) {
                return saveStreamToFile(saveFilePathInApp, conn.getInputStream());
            } else {
                return null;
            }
        } catch (Throwable e) {
            Logger.logException(StringDecoder.decode(""), StringDecoder.decode("") + urlString + StringDecoder.decode(""), e);
            return null;
        }
    }
}
