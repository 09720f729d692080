package com.dorrovio.user.bean;

import core.common.lib.util.PriceUtil;

public class OrderResultBean {

    public String order_count;
    public int    shop_platform;
    public double    total_rebate;

    public OrderResultBean(String orderCount, int shopPlatform, float totalRebate) {
        this.order_count   = orderCount;
        this.shop_platform = shopPlatform;
        total_rebate = totalRebate;
    }

    public String getOrder_count() {
        return order_count;
    }

    public int getShop_platform() {
        return shop_platform;
    }

    public String getTotal_rebate() {
        return PriceUtil.format(total_rebate);
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setShop_platform(int shop_platform) {
        this.shop_platform = shop_platform;
    }

    public void setTotal_rebate(double total_rebate) {
        this.total_rebate = total_rebate;
    }
}
