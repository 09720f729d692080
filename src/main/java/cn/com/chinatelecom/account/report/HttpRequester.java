/*
 * Opens one HttpURLConnection to the given address with five-second connect and read limits, sends
 * the body if there is one, and gathers the reply line by line. ReportQueue.postPayload calls it
 * with the report address and the prepared payload.
 */
package cn.com.chinatelecom.account.report;

import android.content.Context;
import android.text.TextUtils;

import app.core.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequester {

    // 向指定地址发送请求体，返回响应内容；失败或非200时返回空串
    public static String post(Context context, String urlStr, String jsonStr) {
        // Stays "" unless a 200 reply is read to the end.
        String urlEncode = "";
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            // Headers and method must be set before getOutputStream or connect, because
            // HttpURLConnection rejects these changes once connected.
            conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            conn.setRequestMethod(StringDecoder.decode(""));
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // 5 * 1000 ms gives five seconds each for connecting and for reading.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setUseCaches(false);
            conn.addRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            // With a body, getOutputStream connects implicitly and the bytes are written in the
            // decoded charset; a null or empty body sends nothing and connect() is called
            // directly.
            if (!TextUtils.isEmpty(jsonStr)) {
                DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(conn.getOutputStream()));
                dos.write(jsonStr.getBytes(StringDecoder.decode("")));
                dos.flush();
                dos.close();
            } else {
                conn.connect();
            }
            // Sends the request and waits for the status, which can block up to the read timeout.
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                inputStream = conn.getInputStream();
                StringBuilder result = new StringBuilder();
                // No charset is given, so the reply is decoded with the platform default.
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line endings and each line gets "\n" back, so a one-line
                    // reply "{}" returns "{}\n".
                    result.append(line).append("\n");
                }
                urlEncode = result.toString();
            }
        } catch (Throwable e) {
            // Any error, timeouts included, is only printed, and the method still returns
            // urlEncode.
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return urlEncode;
    }
}
