// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// parameter conversions.
package com.alibaba.alibclinkpartner.smartlink.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ParamUtil {
    public static List<String> toStringList(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /** The map as an encoded query (k=v&...). */
    public static String toParamString(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(UrlUtil.encode(e.getKey())).append('=').append(UrlUtil.encode(String.valueOf(e.getValue())));
        }
        return sb.toString();
    }
}
