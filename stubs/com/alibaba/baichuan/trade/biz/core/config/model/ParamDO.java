// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// an action's parameters: which client page it opens.
package com.alibaba.baichuan.trade.biz.core.config.model;

public class ParamDO {
    private String clientPage;

    public String getClientPage() { return clientPage; }
    public void setClientPage(String clientPage) { this.clientPage = clientPage; }
}
