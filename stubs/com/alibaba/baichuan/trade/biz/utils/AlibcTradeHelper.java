// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// URL checks: whether a URL matches a configured pattern, and the page to show when the app link
// fails ("h5": the fallback page, "download": the Taobao download page, else none).
package com.alibaba.baichuan.trade.biz.utils;

import java.util.List;
import java.util.regex.Pattern;

public class AlibcTradeHelper {
    public static boolean verifyUrl(List<String> patterns, String url) {
        if (patterns == null || url == null) {
            return false;
        }
        for (String pattern : patterns) {
            if (Pattern.compile(pattern).matcher(url).find()) {
                return true;
            }
        }
        return false;
    }

    public static String setUrlByFailMode(String failMode, String degradeUrl, String webResourceUrl) {
        if ("download".equals(failMode)) {
            return webResourceUrl;
        }
        if ("none".equals(failMode)) {
            return null;
        }
        return degradeUrl != null && !degradeUrl.isEmpty() ? degradeUrl : webResourceUrl;
    }
}
