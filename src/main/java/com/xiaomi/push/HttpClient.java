/*
 * Performs one blocking GET: it opens the connection, applies timeouts and headers, rejects any
 * status outside 2xx, and reads the whole body into memory as UTF-8 text. The finally block
 * disconnects on success and on every exception.
 */
package com.xiaomi.push;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The push SDK's HTTP client: a GET with the given headers that answers the body as text. */
public final class HttpClient {
    private HttpClient() {
    }

    public static String request(String url, Map<?, ?> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both limits are in milliseconds, ten seconds each; a slower connect or read throws
            // SocketTimeoutException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (headers != null) {
                for (Map.Entry<?, ?> header : headers.entrySet()) {
                    // Keys and values pass through String.valueOf, so a null becomes the text null
                    // instead of causing a failure.
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            // getResponseCode sends the request, so every header must be set before this line.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                // Any status outside 200 to 299, such as 304 or 404, throws before the body is
                // read.
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The bytes are collected first and decoded once, so a multi-byte character split
                // across two reads stays intact.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
