// Stand-in for Alibaba Baichuan's trade SDK (not served; its trade servers and the Taobao app cannot be had):
// a configured URL action: how to open it and with what.
package com.alibaba.baichuan.trade.biz.core.config.model;

public class ActionDO {
    private String openType;
    private ParamDO param;

    public String getOpenType() { return openType; }
    public void setOpenType(String openType) { this.openType = openType; }
    public ParamDO getParam() { return param; }
    public void setParam(ParamDO param) { this.param = param; }
}
