package com.dorrovio.user.bean;

import core.common.lib.util.PriceUtil;

public class WithDrawDataBean {

    public double withdrawBalance;
    public String pageWithdrawDescription;
    public String exsitAccount;
    public String lastMonthEstimateMoney;
    public String thisMonthEstimateMoney;
    public String nextMonthEstimateMoney;
    public double minWithdrawMoney;

    public String getExsitAccount() {
        return exsitAccount;
    }

    public String getLastMonthEstimateMoney() {
        return lastMonthEstimateMoney;
    }

    public String getMinWithdrawMoney() {
        return PriceUtil.format(minWithdrawMoney);
    }

    public String getNextMonthEstimateMoney() {
        return nextMonthEstimateMoney;
    }

    public String getPageWithdrawDescription() {
        return pageWithdrawDescription;
    }

    public String getThisMonthAlreadyMoney() {
        return thisMonthEstimateMoney;
    }

    public String getThisMonthEstimateMoney() {
        return thisMonthEstimateMoney;
    }

    public String getWithdrawBalance() {
        return PriceUtil.format(withdrawBalance);
    }

    public void setExsitAccount(String exsitAccount) {
        this.exsitAccount = exsitAccount;
    }

    public void setLastMonthEstimateMoney(String lastMonthEstimateMoney) {
        this.lastMonthEstimateMoney = lastMonthEstimateMoney;
    }

    public void setMinWithdrawMoney(double minWithdrawMoney) {
        this.minWithdrawMoney = minWithdrawMoney;
    }

    public void setNextMonthEstimateMoney(String nextMonthEstimateMoney) {
        this.nextMonthEstimateMoney = nextMonthEstimateMoney;
    }

    public void setPageWithdrawDescription(String pageWithdrawDescription) {
        this.pageWithdrawDescription = pageWithdrawDescription;
    }

    public void setThisMonthAlreadyMoney(String thisMonthEstimateMoney) {
        this.thisMonthEstimateMoney = thisMonthEstimateMoney;
    }

    public void setThisMonthEstimateMoney(String thisMonthEstimateMoney) {
        this.thisMonthEstimateMoney = thisMonthEstimateMoney;
    }

    public void setWithdrawBalance(double withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }
}
