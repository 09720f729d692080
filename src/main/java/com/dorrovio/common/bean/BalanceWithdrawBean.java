package com.dorrovio.common.bean;

import core.common.lib.util.PriceUtil;

public class BalanceWithdrawBean {

    public double moneyBalance;
    public double moneyHongBao;
    public double moneyCurrentMonth;
    public double moneyLastMonth;
    public double moneyNotWithdraw;
    public double minWithdrawMoney;
    public String pageWithdrawDescription;


    public String getMinWithdrawMoney() {
        return PriceUtil.format(minWithdrawMoney);
    }

    public void setMinWithdrawMoney(double minWithdrawMoney) {
        this.minWithdrawMoney = minWithdrawMoney;
    }

    public String getMoneyBanlance() {
        return PriceUtil.format(moneyBalance);
    }

    public void setMoneyBanlance(double moneyBalance) {
        this.moneyBalance = moneyBalance;
    }

    public String getMoneyCurrentMonth() {
        return PriceUtil.format(moneyCurrentMonth);
    }

    public void setMoneyCurrentMonth(double moneyCurrentMonth) {
        this.moneyCurrentMonth = moneyCurrentMonth;
    }

    public String getMoneyHongBao() {
        return PriceUtil.format(moneyHongBao);
    }

    public void setMoneyHongBao(double moneyHongBao) {
        this.moneyHongBao = moneyHongBao;
    }

    public String getMoneyLastMonth() {
        return PriceUtil.format(moneyLastMonth);
    }

    public void setMoneyLastMonth(double moneyLastMonth) {
        this.moneyLastMonth = moneyLastMonth;
    }

    public String getMoneyNotWithdraw() {
        return PriceUtil.format(moneyNotWithdraw);
    }

    public void setMoneyNotWithdraw(double moneyNotWithdraw) {
        this.moneyNotWithdraw = moneyNotWithdraw;
    }

    public String getPageWithdrawDescription() {
        return pageWithdrawDescription;
    }

    public void setPageWithdrawDescription(String pageWithdrawDescription) {
        this.pageWithdrawDescription = pageWithdrawDescription;
    }
}
