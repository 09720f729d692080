/*
 * Carries the per-event report fields: log type, current and previous page, user pin, load time,
 * coordinates, item, order and shop ids, click data and event attributes. It can also write them
 * to the log for tracing. Every string field starts empty so that concatenation never prints
 * "null", but bussinessType has no default value.
 */
package com.weltetia.jdma.domain;

import com.weltetia.jdma.entrance.JDMaManager;
import com.weltetia.jdma.entrance.MaCommonUtil;

import app.core.StringDecoder;

public class MaReportCommonInfo {

    /**
     * This must be set before printInfo is called, because printInfo calls toString on it and
     * would throw a NullPointerException while it is null.
     */
    public JDMaManager.LogType bussinessType;
    public String curPage = "";
    public String lastPage = "";
    public String pin = "";
    public String loadTime = "";
    public String lon = "";
    public String lat = "";
    public String uidCat = "";
    public String interfParam = "";
    public String referParam = "";     // 推荐位
    public String skuId = "";
    public String ordId = "";
    public String shopId = "";
    public String clickId = "";
    public String clickParam = "";
    public String targetPage = "";
    // 事件相关
    public String eid = "";
    public String ela = "";
    public String eli = "";
    public String edc = "";

    /**
     * Concatenates decoded labels and field values in declaration order, from bussinessType
     * through targetPage, then hands the text to MaCommonUtilLog under the given function name.
     */
    public void printInfo(String fuctionName) {

        String info = StringDecoder.decode("") + this.bussinessType.toString() +
                StringDecoder.decode("") + StringDecoder.decode("") + this.curPage +
                StringDecoder.decode("") + StringDecoder.decode("") + this.lastPage +
                StringDecoder.decode("") + StringDecoder.decode("") + this.pin +
                StringDecoder.decode("") + StringDecoder.decode("") + this.loadTime +
                StringDecoder.decode("") + StringDecoder.decode("") + this.lon +
                StringDecoder.decode("") + StringDecoder.decode("") + this.lat +
                StringDecoder.decode("") + StringDecoder.decode("") + this.uidCat +
                StringDecoder.decode("") + StringDecoder.decode("") + this.interfParam +
                StringDecoder.decode("") + StringDecoder.decode("") + this.referParam +
                StringDecoder.decode("") + StringDecoder.decode("") + this.skuId +
                StringDecoder.decode("") + StringDecoder.decode("") + this.ordId +
                StringDecoder.decode("") + StringDecoder.decode("") + this.shopId +
                StringDecoder.decode("") + StringDecoder.decode("") + this.clickId +
                StringDecoder.decode("") + StringDecoder.decode("") + this.clickParam +
                StringDecoder.decode("") + StringDecoder.decode("") + this.targetPage +
                StringDecoder.decode("");

        MaCommonUtil.MaCommonUtilLog(fuctionName, info);
    }

}
