// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// the URL patterns the trade WebView leaves alone (none until configured).
package com.alibaba.baichuan.trade.biz.core.config;

import java.util.ArrayList;
import java.util.List;

public class AlibcConfigService {
    private static final AlibcConfigService INSTANCE = new AlibcConfigService();
    private final List<String> urls = new ArrayList<>();

    public static AlibcConfigService getInstance() {
        return INSTANCE;
    }

    public synchronized List<String> getUrls() {
        return new ArrayList<>(urls);
    }

    public synchronized void setUrls(List<String> patterns) {
        urls.clear();
        urls.addAll(patterns);
    }
}
