package com.dorrovio.act.bean;

import java.util.List;

public class MyRedPageBean {
    public List<MyhbBean> lists;
    public String money;
    public String rule;

    public List<MyhbBean> getLists() {
        return lists;
    }

    public String getMoney() {
        return money;
    }

    public String getRule() {
        return rule;
    }

    public void setLists(List<MyhbBean> lists) {
        this.lists = lists;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

}
