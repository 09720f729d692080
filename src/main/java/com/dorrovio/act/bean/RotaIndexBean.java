package com.dorrovio.act.bean;

import java.util.List;

public class RotaIndexBean {
    public String bg;
    public String coin;
    public List<String> info;
    public String info2;
    public String opportunity;
    public List<RotaPrizeBean> prizes;
    public String rule;
    public int turntable;

    public String getBg() {
        return bg;
    }

    public String getCoin() {
        return coin;
    }

    public List<String> getInfo() {
        return info;
    }

    public String getInfo2() {
        return info2;
    }

    public String getOpportunity() {
        return opportunity;
    }

    public List<RotaPrizeBean> getPrizes() {
        return prizes;
    }

    public String getRule() {
        return rule;
    }

    public int getTurntable() {
        return turntable;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public void setOpportunity(String opportunity) {
        this.opportunity = opportunity;
    }

    public void setPrizes(List<RotaPrizeBean> prizes) {
        this.prizes = prizes;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setTurntable(int turntable) {
        this.turntable = turntable;
    }

}
