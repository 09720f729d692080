package com.dorrovio.common.bean;

import core.common.lib.util.PriceUtil;

public class EstimateBean {

    private Integer coinTotal;
    private double moneyBalance;
    private double moneyCurrentMonth;
    private double moneyLastMonth;
    private double moneyToday;
    private double moneyTotal;
    private String moneyTotalTxt;
    private double moneyYesterday;

    public Integer getCoinTotal() {
        return coinTotal;
    }

    public void setCoinTotal(Integer coinTotal) {
        this.coinTotal = coinTotal;
    }

    public String getMoneyBalance() {
        return PriceUtil.format(moneyBalance);
    }

    public void setMoneyBalance(double moneyBalance) {
        this.moneyBalance = moneyBalance;
    }

    public String getMoneyCurrentMonth() {
        return PriceUtil.format(moneyCurrentMonth);
    }

    public void setMoneyCurrentMonth(double moneyCurrentMonth) {
        this.moneyCurrentMonth = moneyCurrentMonth;
    }

    public String getMoneyLastMonth() {
        return PriceUtil.format(moneyLastMonth);
    }

    public void setMoneyLastMonth(double moneyLastMonth) {
        this.moneyLastMonth = moneyLastMonth;
    }

    public String getMoneyToday() {
        return PriceUtil.format(moneyToday);
    }

    public void setMoneyToday(double moneyToday) {
        this.moneyToday = moneyToday;
    }

    public String getMoneyTotal() {
        return PriceUtil.format(moneyTotal);
    }

    public void setMoneyTotal(double moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public String getMoneyTotalTxt() {
        return moneyTotalTxt;
    }

    public void setMoneyTotalTxt(String moneyTotalTxt) {
        this.moneyTotalTxt = moneyTotalTxt;
    }

    public String getMoneyYesterday() {
        return PriceUtil.format(moneyYesterday);
    }

    public void setMoneyYesterday(double moneyYesterday) {
        this.moneyYesterday = moneyYesterday;
    }
}
