// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// a GET of the URL with the given headers; code 0 when the call fails.
package com.alibaba.alibclinkpartner.smartlink.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpClient {
    public static HttpResponse2 request(String url, Map<String, String> headers) {
        HttpResponse2 response = new HttpResponse2();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    connection.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            response.code = connection.getResponseCode();
            try (InputStream in = response.code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while (in != null && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                response.body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            response.code = 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }
}
