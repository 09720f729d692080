// Stand-in for Alibaba Baichuan link-partner (smart link; not served, its config and report servers cannot be had):
// counts how often a text occurs.
package com.alibaba.alibclinkpartner.smartlink.util;

public class StringUtil {
    public static int countOccurrences(String text, String part) {
        if (text == null || part == null || part.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())) {
            count++;
        }
        return count;
    }
}
