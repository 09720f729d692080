/*
 * Sends blocking requests with a body over HttpURLConnection and returns an HttpResult holding the
 * status code and the response text. postForm writes a string body and postBytes writes raw bytes;
 * post, postWithHeaders and postBytesWithHeaders supply the method and headers and then call one
 * of these two. Both follow the same path: openConnection configures the connection,
 * applySslFactory sets TLS for HTTPS, the body is written and flushed, getResponseCode runs the
 * exchange and readResponseBody reads the reply. Failures come back as results, not exceptions:
 * -100 for an empty URL, -101 when setup fails, and -102, or the status already read, when the
 * exchange fails.
 */
package app.net.http2;

import android.os.Build;
import android.text.TextUtils;

import app.core.StringDecoder;
import vendor.sdk.config.api.GlobalSettings;
import app.log.Logger;
import app.util.StreamUtils;
import app.util2.NetworkUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * HTTP 辅助工具类。
 *
 * 本类提供基于 {@link HttpURLConnection} 的请求方法，支持字符串正文、
 * 原始字节正文两种提交方式，以及带自定义请求头的变体。
 * 所有方法均为阻塞调用。
 */
public abstract class HttpHelper {

    // -------------------------------------------------------------------------
    // 公开方法
    // -------------------------------------------------------------------------

    public static HttpResult post(String url, String body) {
        // Passes no extra headers, so only openConnection's default headers are sent.
        return postForm(url, body, StringDecoder.decode(""), null);
    }

    public static HttpResult postWithHeaders(String url, String body, String headerValue) {
        // A raw HashMap, which postForm receives as Map<String, String> through an unchecked
        // conversion. Values are stored as given, including a null model or id.
        HashMap headers = new HashMap();


        headers.put(StringDecoder.decode(""), GlobalSettings.getClientId());
        headers.put(StringDecoder.decode(""), GlobalSettings.getClientVersion());
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        headers.put(StringDecoder.decode(""), Build.MODEL);
        headers.put(StringDecoder.decode(""), GlobalSettings.getDeviceId());
        headers.put(StringDecoder.decode(""), headerValue);
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // Each entry with a non-empty key becomes a request header in openConnection, after the
        // defaults.
        return postForm(url, body, StringDecoder.decode(""), headers);
    }

    public static HttpResult postBytes(String url, byte[] data, String method, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty URL fails with -100 and an empty body before any connection is
            // opened.
            return new HttpResult(-100, "");
        }
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        // Stays -102 unless getResponseCode returns. A failure while connecting or writing
        // therefore reports -102, and a failure after the status was read reports that status with
        // an empty body.
        int code = -102;
        try {
            try {
                // data.length becomes the content-length value. A null array throws
                // NullPointerException, which neither catch handles, so the exception leaves the
                // method after the finally block runs.
                connection = openConnection(url, data.length, method, headers);
            } catch (HttpSetupException setupException) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                // An HTTPS connection without a usable SSL socket factory ends here as -101.
                return new HttpResult(-101, "");
            }
            if (connection == null) {
                return new HttpResult(-101, "");
            }
            // The connection is made here, on the first request for its output stream, so connect
            // failures and timeouts surface in the IOException catch.
            outputStream = connection.getOutputStream();
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            bufferedOutputStream.write(data);
            bufferedOutputStream.flush();
            // Waits for the status line, limited by the 16-second read timeout set in
            // openConnection.
            code = connection.getResponseCode();
            // For an error status, getInputStream throws and readResponseBody returns an empty
            // string, so a 500 reply gives HttpResult(500, "") rather than an exception.
            String response = readResponseBody(connection);
            return new HttpResult(code, response);
        } catch (IOException ioException) {
            // Each kind of IOException gets its own log entry, but all of them return the same
            // result.
            if (!(ioException instanceof SSLPeerUnverifiedException)) {
                if (ioException instanceof SSLHandshakeException) {
                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (ioException instanceof ConnectException) {
                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (ioException instanceof UnknownHostException) {
                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (ioException instanceof SocketTimeoutException) {
                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (ioException instanceof MalformedURLException) {
                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return new HttpResult(code, "");
        } catch (SecurityException securityException) {
            // A SecurityException raised while opening or using the connection also ends as a
            // result with the current code.
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new HttpResult(code, "");
        } finally {
            // Runs on every return path, including the early -101 returns, where the streams are
            // still null.
            NetworkUtils.closeQuietly(3, bufferedOutputStream);
            NetworkUtils.closeQuietly(6, outputStream);
            if (connection != null) {
                try {
                    // The input-stream close has its own catch, so a failure there still reaches
                    // disconnect.
                    connection.getInputStream().close();
                } catch (Exception e) {
                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                connection.disconnect();
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    public static HttpResult postBytesWithHeaders(String url, byte[] data, Map<String, String> headers) {
        return postBytes(url, data, StringDecoder.decode(""), headers);
    }

    public static HttpResult postForm(String url, String body, String method, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            return new HttpResult(-100, "");
        }
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        BufferedWriter bufferedWriter = null;
        int code = -102;
        try {
            try {
                // body.length() becomes the content-length value. A null body throws
                // NullPointerException, which passes the IOException catch and leaves the method
                // after the finally block.
                connection = openConnection(url, body.length(), method, headers);
            } catch (HttpSetupException setupException) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return new HttpResult(-101, "");
            }
            if (connection == null) {
                return new HttpResult(-101, "");
            }
            outputStream = connection.getOutputStream();
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StringDecoder.decode("")));
            bufferedWriter.append(body);
            bufferedWriter.flush();
            code = connection.getResponseCode();
            String response = readResponseBody(connection);
            // Same result rules as postBytes: a 404 reply, for example, gives HttpResult(404, "").
            return new HttpResult(code, response);
        } catch (IOException e) {
            // Every IOException gets the same log entry. No SecurityException catch exists here,
            // so one propagates to the caller.
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new HttpResult(code, "");
        } finally {
            NetworkUtils.closeQuietly(9, bufferedWriter);
            NetworkUtils.closeQuietly(6, outputStream);
            if (connection != null) {
                try {
                    connection.getInputStream().close();
                } catch (IOException e) {
                    // Only IOException is caught here, whereas postBytes catches any Exception at
                    // the same step.
                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                connection.disconnect();
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    // -------------------------------------------------------------------------
    // 辅助方法
    // -------------------------------------------------------------------------

    /**
     * 打开（但不连接）一个配置好请求头的 {@link HttpURLConnection}。
     * 若 URL 为空则记录日志并返回 {@code null}。
     */
    public static HttpURLConnection openConnection(String url, int contentLength,
            String method, Map<String, String> headers)
            throws HttpSetupException, IOException {
        if (TextUtils.isEmpty(url)) {
            Logger.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // postBytes and postForm check for an empty URL first, so they reach this null only if
            // that check is bypassed; both map a null connection to -101.
            return null;
        }

        // openConnection only creates the connection object; nothing is sent until the caller
        // opens the output stream or asks for the response.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // TLS settings must be in place before the connection is made, so they are applied right
        // after creation.
        applySslFactory(connection);
        connection.setRequestMethod(method);
        // Both timeouts are in milliseconds: up to 16 seconds to connect and up to 16 seconds of
        // waiting between reads.
        connection.setConnectTimeout(16000);
        connection.setReadTimeout(16000);
        // Required before getOutputStream can be called to write the body.
        connection.setDoOutput(true);
        connection.setRequestProperty(StringDecoder.decode(""),
                StringDecoder.decode(""));
        connection.setRequestProperty(StringDecoder.decode(""),
                String.valueOf(contentLength));
        connection.setRequestProperty(StringDecoder.decode(""),
                StringDecoder.decode(""));
        connection.setRequestProperty(StringDecoder.decode(""),
                StringDecoder.decode(""));

        // Caller headers are set after the defaults, and setRequestProperty replaces an existing
        // value, so a caller header overrides a default header of the same name.
        if (headers != null && headers.size() >= 1) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                // Null and empty keys are skipped, while a null value is passed through unchanged.
                if (key != null && !TextUtils.isEmpty(key)) {
                    connection.setRequestProperty(key, entry.getValue());
                }
            }
        }
        return connection;
    }

    /**
     * 若连接为 HTTPS，则设置自定义 SSL 套接字工厂和主机名验证器。
     */
    public static void applySslFactory(HttpURLConnection connection) throws HttpSetupException {
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            SocketFactory sslSocketFactory = SslConfig.getSocketFactory();
            // instanceof is false for null, so any factory that is missing or not an
            // SSLSocketFactory throws.
            if (sslSocketFactory == null || !(sslSocketFactory instanceof SSLSocketFactory)) {
                throw new HttpSetupException(
                        StringDecoder.decode(""));
            }
            // Both settings apply to this connection only and leave the JVM-wide
            // HttpsURLConnection defaults unchanged.
            httpsConnection.setSSLSocketFactory((SSLSocketFactory) sslSocketFactory);
            httpsConnection.setHostnameVerifier(SslConfig.hostnameVerifier);
        }
    }

    /**
     * 从连接中读取响应体并以字符串形式返回。
     *
     * @return 响应体；读取失败时返回空字符串。
     */
    public static String readResponseBody(HttpURLConnection connection) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = connection.getInputStream();
            return StreamUtils.readString(inputStream, 2048);
        } catch (IOException e) {
            // The code is read again only for the log message; if that call throws too, the
            // IOException leaves this method and is handled by the caller's catch.
            int responseCode = connection.getResponseCode();
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    Integer.valueOf(responseCode));
            return "";
        } finally {
            // Runs whether or not the read succeeded; inputStream is still null when
            // getInputStream threw.
            NetworkUtils.closeQuietly(7, inputStream);
        }
    }

    // -------------------------------------------------------------------------
    // 内部异常
    // -------------------------------------------------------------------------

    /**
     * SSL 套接字工厂不可用时由 {@link #applySslFactory} 抛出。
     */
    public static class HttpSetupException extends Exception {
        /**
         * A checked exception, so callers of openConnection handle TLS setup failure separately
         * from I/O errors; postBytes and postForm turn it into -101.
         */
        public HttpSetupException(String message) {
            super(message);
        }
    }
}
