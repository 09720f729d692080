package com.dorrovio.user.bean;

import core.common.lib.util.PriceUtil;

import java.util.List;

/********************
 * 预估自购bean
 ********************/
public class EstimateSelfBuyMoneyBean {

    public double allResult;
    public List<OrderResultBean> myOrderResult;
    public List<OrderResultBean> teamOrderResult;

    public String getAllResult() {
        return PriceUtil.format(allResult);
    }

    public List<OrderResultBean> getMyOrderResult() {
        return myOrderResult;
    }

    public List<OrderResultBean> getTeamOrderResult() {
        return teamOrderResult;
    }

    public void setAllResult(double allResult) {
        this.allResult = allResult;
    }

    public void setMyOrderResult(List<OrderResultBean> myOrderResult) {
        this.myOrderResult = myOrderResult;
    }

    public void setTeamOrderResult(List<OrderResultBean> teamOrderResult) {
        this.teamOrderResult = teamOrderResult;
    }

}
