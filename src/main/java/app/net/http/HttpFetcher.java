package app.net.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.core.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTP请求工具类，用于从指定URL获取文本或字节数组。
 */
public class HttpFetcher {

    public static String LOG_TAG = StringDecoder.decode("");

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_CANCELLED = 4;

    public static final int MSG_BYTES = 5;

    /**
     * 获取日志标签。
     *
     * @return 日志标签
     */
    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * 发起 HTTP 请求；status 为 MSG_BYTES 时获取字节数组，否则获取文本内容。
     *
     * @param myhandler 处理程序对象
     * @param url       请求的 URL 地址
     * @param status    状态码
     */
    public static void startTextFetch(Handler myhandler, String url, int status) {
        new FetchThread(myhandler, url, status).start();
    }

    /**
     * 发起 HTTP 请求；status 为 MSG_BYTES 时获取字节数组，否则获取文本内容。
     *
     * @param myhandler 处理程序对象
     * @param url       请求的 URL 地址
     * @param status    状态码
     */
    public static void startFetch(Handler myhandler, String url, int status) {
        new FetchThread(myhandler, url, status).start();
    }

    /**
     * 检测字符编码
     *
     * @param str 待检测的字符串
     * @return 编码类型
     */
    public static String detectCharset(String str) {
        String[] types = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };

        String charset = "";

        for (String type : types) {
            try {
                String str2 = new String(str.getBytes(type), type);

                if (str.equals(str2)) {
                    charset = type;
                    break;
                }
            } catch (Exception ignored) {
                // 异常处理，不需要做任何操作
            }
        }

        return charset;
    }

    /**
     * 内容抓取线程类。
     */
    public static class FetchThread extends Thread {
        public Handler handler;
        public String url;
        public int status;

        /**
         * 抓取线程的构造方法
         *
         * @param handler 接收结果的处理程序
         * @param url     请求的 URL 地址
         * @param status  状态码，同时作为结果消息的 what
         */
        public FetchThread(Handler handler, String url, int status) {
            this.handler = handler;
            this.url = url;
            this.status = status;
        }

        /**
         * 线程运行方法
         */
        @Override
        public void run() {

            if (status == MSG_BYTES) {
                try {
                    byte[] bytes = downloadBytes(url);

                    Message msg = Message.obtain();
                    msg.what = status;
                    Bundle b = new Bundle();
                    b.putByteArray(StringDecoder.decode(""), bytes);
                    msg.setData(b);
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    Log.e(HttpFetcher.getLogTag(), String.valueOf(e.getMessage()), e);
                    handler.sendEmptyMessage(STATUS_ERROR);
                }
            } else {
                try {
                    URL url_api = new URL(url);
                    HttpsURLConnection conn = (HttpsURLConnection) url_api.openConnection();
                    conn.setAllowUserInteraction(false);
                    conn.setInstanceFollowRedirects(true);
                    conn.setRequestMethod(StringDecoder.decode(""));
                    conn.connect();

                    // 读取内容
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        BufferedReader buffer =
                                new BufferedReader(
                                        new InputStreamReader(is, StringDecoder.decode("")), 8);
                        StringBuilder sbs = new StringBuilder();
                        String line;
                        while ((line = buffer.readLine()) != null) {
                            sbs.append(line);
                            sbs.append("\n");
                        }
                        is.close();
                        String result = sbs.toString();
                        Log.i(HttpFetcher.getLogTag(), result);

                        Message msg = Message.obtain();
                        msg.what = status;

                        Bundle b = new Bundle();
                        b.putString(StringDecoder.decode(""), result);
                        msg.setData(b);

                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(STATUS_ERROR);
                    }
                } catch (Exception e) {
                    Log.e(HttpFetcher.getLogTag(), String.valueOf(e.getMessage()), e);
                    handler.sendEmptyMessage(STATUS_ERROR);
                }
            }
        }

        /**
         * 读取字节
         *
         * @param inputStream 要读取的输入流，读取完毕后关闭
         * @return 字节数组
         * @throws IOException 读取失败时抛出
         */
        public static byte[] readAllBytes(InputStream inputStream) throws IOException {
            final int bufLen = 1024;
            byte[] buf;
            int readLen;
            @SuppressWarnings("resource")
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            buf = new byte[bufLen];
            while ((readLen = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, readLen);
            }

            byte[] result = outputStream.toByteArray();
            outputStream.close();
            inputStream.close();

            return result;
        }

        /**
         * 下载字节数组
         *
         * @param url 请求的 URL 地址
         * @return 字节数组，响应码不小于 300 时为 null
         * @throws Exception 请求失败时抛出
         */
        public static byte[] downloadBytes(String url) throws Exception {
            HttpURLConnection connection = null;

            URL destinationUrl = new URL(url);
            connection = (HttpURLConnection) destinationUrl.openConnection();

            if (connection == null) {
                Log.i(HttpFetcher.getLogTag(), StringDecoder.decode(""));
            }
            if (connection.getResponseCode() >= 300) {
                connection.disconnect();
                Log.w(HttpFetcher.getLogTag(), StringDecoder.decode(""));
                return null;
            }

            byte[] bytes = readAllBytes(connection.getInputStream());
            connection.disconnect();
            return bytes;
        }

    }

}
