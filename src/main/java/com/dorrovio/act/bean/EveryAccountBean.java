package com.dorrovio.act.bean;

public class EveryAccountBean {
    public String maxWithdrawal;
    public String minWithdrawal;
    public String money;

    public String getMaxWithdrawal() {
        return maxWithdrawal;
    }

    public String getMinWithdrawal() {
        return minWithdrawal;
    }

    public String getMoney() {
        return money;
    }

    public void setMaxWithdrawal(String maxWithdrawal) {
        this.maxWithdrawal = maxWithdrawal;
    }

    public void setMinWithdrawal(String minWithdrawal) {
        this.minWithdrawal = minWithdrawal;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
