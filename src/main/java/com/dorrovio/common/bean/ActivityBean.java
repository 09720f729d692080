package com.dorrovio.common.bean;

public class ActivityBean {

    public long over_residue;
    public long residue;
    public String start_at;
    public String end_at;
    public String bg_color;
    public String head_img;
    public String money_bg_img;

    public long getOver_residue() {
        return over_residue;
    }

    public void setOver_residue(long over_residue) {
        this.over_residue = over_residue;
    }

    public long getResidue() {
        return residue;
    }

    public void setResidue(long residue) {
        this.residue = residue;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getMoney_bg_img() {
        return money_bg_img;
    }

    public void setMoney_bg_img(String money_bg_img) {
        this.money_bg_img = money_bg_img;
    }
}
