package cn.jiguang.verifysdk.util2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

import cn.jiguang.verifysdk.log.LogUtils;

import app.core.StringDecoder;

public class HttpUtils {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.ENGLISH);

    public static File saveStreamToFile(String outputPath, InputStream in) throws FileNotFoundException, IOException {
        File outputFile = new File(outputPath);
        if (!outputFile.getParentFile().exists()) {
            outputFile.mkdirs();
        }
        if (outputFile.exists()) {
            outputFile.delete();
        }
        outputFile.createNewFile();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFile);
            byte[] buffer = new byte[8192];
            int len = 0;
            while ((len = in.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
        } finally {
            if (in != null) {
                in.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        return outputFile;
    }

    public static String postRequest(String urlString, int timeout, String request) {
        try {
            HttpURLConnection urlConnection = openConnection3(urlString);
            urlConnection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            urlConnection.setConnectTimeout(timeout);
            urlConnection.setReadTimeout(timeout);
            urlConnection.setRequestMethod(StringDecoder.decode(""));
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            byte[] data = request.getBytes();
            urlConnection.getOutputStream().write(data);
            int respCode = urlConnection.getResponseCode();
            LogUtils.warn(StringDecoder.decode(""), StringDecoder.decode("")+urlString+StringDecoder.decode("")+respCode);
            if (200 != respCode) {
                return null;
            }
            InputStream in = urlConnection.getInputStream();
            byte[] byteData = readAllBytes(in);
            if (byteData != null) {
                return new String(byteData, StringDecoder.decode(""));
            }
            return null;
        } catch (Throwable e2) {
            e2.printStackTrace();
            LogUtils.warnWithCause(StringDecoder.decode(""), StringDecoder.decode("")+urlString+StringDecoder.decode(""), e2);
        }
        return null;
    }

    public static HttpURLConnection openConnection3(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        return urlConnection;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, len);
        }
        inputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    public static File downloadFile(String urlString, int timeout , String outputFile) {
        try {
            HttpURLConnection uc = openConnection3(urlString);
            uc.setConnectTimeout(timeout);
            uc.setReadTimeout(timeout);
            int respCode = uc.getResponseCode();
            LogUtils.warn(StringDecoder.decode(""), StringDecoder.decode("")+urlString+StringDecoder.decode("")+respCode);
            if (200 != respCode) {
                return null;
            }
            InputStream in = uc.getInputStream();
            File f = saveStreamToFile(outputFile, in);
            return f;
        } catch (Throwable e2) {
            LogUtils.warnWithCause(StringDecoder.decode(""), StringDecoder.decode("")+urlString+StringDecoder.decode(""), e2);
            return null;
        }
    }
}
