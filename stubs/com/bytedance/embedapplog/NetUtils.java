// Stand-in for the ByteDance applog SDK's network helpers (SDK core, not served): connectivity and
// URL query building (keys and values URL-encoded in the given encoding, sorted by key, "&"-joined).
package com.bytedance.embedapplog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class NetUtils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static String appendParams(String url, Map<String, String> params, String encoding) {
        StringBuilder sb = new StringBuilder(url);
        boolean first = url.endsWith("?") || url.endsWith("&");
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(encode(e.getKey(), encoding)).append('=').append(encode(e.getValue(), encoding));
        }
        return sb.toString();
    }

    private static String encode(String s, String encoding) {
        try {
            return URLEncoder.encode(s, encoding == null || encoding.isEmpty() ? "UTF-8" : encoding);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
