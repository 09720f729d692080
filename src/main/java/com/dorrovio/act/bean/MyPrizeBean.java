package com.dorrovio.act.bean;

import java.util.List;

public class MyPrizeBean {
    public String rule;
    public List<PrizeBean> lists;

    public List<PrizeBean> getLists() {
        return lists;
    }

    public String getRule() {
        return rule;
    }

    public void setLists(List<PrizeBean> lists) {
        this.lists = lists;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

}
