// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// URL-encodes text as UTF-8.
package com.alibaba.alibclinkpartner.smartlink.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtil {
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
