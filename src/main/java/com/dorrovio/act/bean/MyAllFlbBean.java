package com.dorrovio.act.bean;

import java.util.List;

public class MyAllFlbBean {
    public String coin;
    public List<MyFlbBean> lists;
    public String rule;

    public String getCoin() {
        return coin;
    }

    public List<MyFlbBean> getLists() {
        return lists;
    }

    public String getRule() {
        return rule;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setLists(List<MyFlbBean> lists) {
        this.lists = lists;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

}
