// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// a URL the trade WebView is about to load, with its configured actions in priority order.
package com.alibaba.baichuan.trade.biz.core.route.base;

import com.alibaba.baichuan.trade.biz.core.config.model.ActionDO;

import java.util.ArrayList;
import java.util.List;

public class UrlRequest {
    private final String url;
    private final List<ActionDO> actions;

    public UrlRequest(String url, List<ActionDO> actions) {
        this.url = url;
        this.actions = new ArrayList<>(actions);
    }

    public String getUrl() { return url; }
    public List<ActionDO> getActionPriorityList() { return actions; }
}
