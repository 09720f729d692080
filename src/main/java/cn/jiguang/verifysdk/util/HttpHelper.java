/*
 * Performs blocking HTTP requests for the verify SDK and packs each outcome into an HttpResult
 * instead of throwing. doGet and doPost open a connection, over the RequestConfig's Network when
 * one is given on API 21 and up. They apply its headers and timeouts through applyRequestConfig
 * and applyHeaders, read the whole body as text, and record the status and two response headers.
 * doPost also writes a body, and for HTTPS it installs the pinned trust manager and hostname
 * verifier that initSslContext rebuilds into the shared static fields on every call. Failures
 * become fixed codes in the result.
 */
package cn.jiguang.verifysdk.util;

import android.net.Network;
import android.os.Build;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import cn.jiguang.verifysdk.cache2.ConfigManager;
import app.core.StringDecoder;

/**
 * HTTP请求工具类
 */
public class HttpHelper {

    /**
     * Shared by all callers; Locale.ENGLISH keeps month and day names from following the device
     * language.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.ENGLISH);
    /**
     * Replaced together with sslContext on each initSslContext call; doPost only pins a connection
     * when both are non-null.
     */
    public static TrustManager trustManager;
    public static SSLContext sslContext;

    public static HttpResult doGet(RequestConfig config) {
        // A null config gives null rather than a result, so callers must check for both a null
        // return and a failure code.
        if (config == null) return null;

        HttpResult result = new HttpResult(config.getUrl());
        HttpURLConnection connection = null;
        BufferedReader br = null;
        try {
            URL realUrl = new URL(config.getUrl());
            // Network.openConnection exists from API 21, so older devices, or a config without a
            // Network, use the default route.
            if (config.getNetwork() != null && Build.VERSION.SDK_INT >= 21) {
                connection = (HttpURLConnection) config.getNetwork().openConnection(realUrl);
            } else {
                //noinspection ConstantConditions
                connection = (HttpURLConnection) realUrl.openConnection();
            }
            // Must come before getInputStream: headers and timeouts can only be set before the
            // request is sent, and getInputStream sends it.
            applyRequestConfig(config, connection);
            // The reader uses the platform default charset. HttpURLConnection throws from
            // getInputStream for a status of 400 or more, so such replies end in the IOException
            // branch below with code 2998 rather than carrying the server's status.
            br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = br.readLine()) != null) {
                // Each line gets a newline whatever its original ending, so a body of a\r\nb
                // becomes a\nb\n and a non-empty message always ends with a newline.
                sb.append(line).append("\n");
            }
            result.setMessage(sb.toString());
            // Sets the code only after the whole body was read; if reading threw, the code is one
            // of the failure codes set below.
            fillResponse(connection, result);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // MalformedURLException is a subclass of IOException, so its catch must stay before
            // the IOException one for 3004 to be reached.
            result.setCode(3004);
            result.setMessage(StringDecoder.decode(""));
        } catch (IOException e) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + e);
            // 2998 is the default for I/O failures; a connect or read timeout is narrowed to 3001
            // and an unresolvable host to 3003, each with its own message. Logger.fatal has an
            // empty body, so the line above logs nothing.
            result.setCode(2998);
            result.setMessage(StringDecoder.decode(""));
            if (e instanceof SocketTimeoutException) {
                result.setCode(3001);
                result.setMessage(StringDecoder.decode(""));
            } else if (e instanceof UnknownHostException) {
                result.setCode(3003);
                result.setMessage(StringDecoder.decode(""));
            }
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + e);
                }
            }
            // connection stays null when the URL failed to parse; other exceptions, unlike in
            // doPost, are not caught and reach the caller after this cleanup.
            if (connection != null) connection.disconnect();
        }
        return result;
    }


    public static HttpResult doPost(RequestConfig config, String content, ConfigManager.ProgressListener progressListener) {
        if (config == null) return null;

        HttpResult result = new HttpResult(config.getUrl());
        HttpURLConnection connection = null;
        BufferedReader br = null;
        try {
            URL realUrl = new URL(config.getUrl());
            if (config.getNetwork() != null && Build.VERSION.SDK_INT >= 21) {
                connection = (HttpURLConnection) config.getNetwork().openConnection(realUrl);
            } else {
                //noinspection ConstantConditions
                connection = (HttpURLConnection) realUrl.openConnection();
            }

            // Only HTTPS connections get pinning; if initSslContext left either field null, the
            // connection keeps the platform default factory and verifier.
            if (connection instanceof HttpsURLConnection) {
                initSslContext();
                if (sslContext != null && trustManager != null) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
                    ((HttpsURLConnection) connection).setHostnameVerifier(new PinnedHostnameVerifier(connection.getURL().getHost()));
                }

            }
            // These two fixed headers go first so that a header of the same name in the config,
            // applied next, replaces them.
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            connection.setRequestProperty(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            applyRequestConfig(config, connection);
            connection.setRequestMethod(StringDecoder.decode(""));
            // Required before getOutputStream, which throws otherwise.
            connection.setDoOutput(true);
            if (progressListener != null) {
                // Called on the caller's thread just before the body is sent; onResponseReceived
                // follows only if the whole reply was read, so a failing request reports the start
                // but never the end.
                progressListener.onRequestStart();
            }

            OutputStream os = connection.getOutputStream();
            // Encodes with the platform default charset; a null content throws
            // NullPointerException, which the Throwable branch turns into code -1.
            os.write(content.getBytes());

            // Any status other than 200 is read from the error stream, which is null when there is
            // no error body; an empty byte stream is read then, so the loop ends at once and the
            // message is empty. Example: a 404 with body x gives code 404 and message x followed
            // by a newline.
            if (connection.getResponseCode() == 200) {
                br = new BufferedReader(new InputStreamReader(
                        connection.getInputStream(), StringDecoder.decode("")));
            } else {
                InputStream es = connection.getErrorStream();
                br = new BufferedReader(new InputStreamReader(
                        es != null ? es : new ByteArrayInputStream(new byte[0]), StringDecoder.decode("")));
            }
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
            if (progressListener != null) {
                progressListener.onResponseReceived();
            }
            result.setMessage(sb.toString());
            // The server status is kept as the code for every reply that was read, so a 500 reply
            // comes back as 500, not as one of the failure codes from the catches.
            result.setCode(connection.getResponseCode());
            result.putExtra(StringDecoder.decode(""), connection.getHeaderField(StringDecoder.decode("")));
            result.putExtra(StringDecoder.decode(""), connection.getHeaderField(StringDecoder.decode("")));
        } catch (MalformedURLException e) {
            result.setCode(3004);
            result.setMessage(StringDecoder.decode(""));
        } catch (IOException e) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + e);
            result.setCode(2998);
            result.setMessage(StringDecoder.decode(""));
            if (e instanceof SocketTimeoutException) {
                result.setCode(3001);
                result.setMessage(StringDecoder.decode(""));
            } else if (e instanceof UnknownHostException) {
                result.setCode(3003);
                result.setMessage(StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            // Anything that is not an IOException, such as a runtime error thrown by a listener or
            // a null content, ends here as -1; its log only shows when TestFlags.sandbox is set.
            result.setCode(-1);
            result.setMessage(StringDecoder.decode(""));
            Logger.debugMessage(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + e);
                }
            }
            if (connection != null) connection.disconnect();
        }
        return result;
    }

    /**
     * Builds a fresh PinnedTrustManager and an SSLContext around it; null key managers and a null
     * random source make init use the defaults. Failures are passed to Logger.fatal, which does
     * nothing, and are not rethrown.
     */
    public static void initSslContext() {
        try {
            trustManager = new PinnedTrustManager();
            TrustManager[] trustManagers = {trustManager};
            sslContext = SSLContext.getInstance(StringDecoder.decode(""));
            sslContext.init(null, trustManagers, null);

        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            Logger.fatal(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    /**
     * Applies headers, then timeouts. A negative timeout is skipped because setConnectTimeout and
     * setReadTimeout throw IllegalArgumentException for it, leaving the connection's default,
     * while 0 passes through and means no limit in HttpURLConnection.
     */
    public static void applyRequestConfig(RequestConfig
                                                  config, HttpURLConnection connection) {
        if (config == null || connection == null) return;
        applyHeaders(config.getHeaders(), connection);
        if (config.getConnectTimeout() >= 0) connection.setConnectTimeout(config.getConnectTimeout());
        if (config.getReadTimeout() >= 0) connection.setReadTimeout(config.getReadTimeout());
    }


    /**
     * getResponseCode may throw IOException, which doGet's catches turn into a failure code.
     * getHeaderField gives null for a header the reply lacks, so both extras may be null.
     */
    public static void fillResponse(HttpURLConnection connection, HttpResult
            result) throws IOException {
        if (result == null || connection == null) return;
        result.setCode(connection.getResponseCode());
        result.putExtra(StringDecoder.decode(""), connection.getHeaderField(StringDecoder.decode("")));
        result.putExtra(StringDecoder.decode(""), connection.getHeaderField(StringDecoder.decode("")));
    }

    /**
     * Null or empty maps do nothing; entries whose key DigestUtils.isBlank rejects are skipped,
     * while values go through as they are. setRequestProperty replaces an earlier value under the
     * same key.
     */
    public static void applyHeaders(Map<String, String> headers, HttpURLConnection connection) {
        if (headers == null || headers.size() == 0 || connection == null) return;
        for (Map.Entry<String, String> item : headers.entrySet()) {
            if (!DigestUtils.isBlank(item.getKey())) {
                connection.setRequestProperty(item.getKey(), item.getValue());
            }
        }
    }
}
