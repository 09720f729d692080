package com.alibaba.baichuan.trade.biz.applink;

public class AlibcApplinkData {


    public final static int TYPE_DETAIL = 1; //详情

    public final static int TYPE_SHOP = 2;  //店铺

    public final static int TYPE_URL = 3;   //链接


    public int type; //类型

    public String param; //参数

    public AlibcApplinkData(int type, String param) {
            this.type = type;
            this.param = param;
        }



}
