package com.dorrovio.act.bean;

public class RotaResultBean {
    public String examine;
    public String id;
    public String img;
    public String prize;
    public String sort;
    public String v;
    public String val;

    public String getExamine() {
        return examine;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPrize() {
        return prize;
    }

    public String getSort() {
        return sort;
    }

    public String getV() {
        return v;
    }

    public String getVal() {
        return val;
    }

    public void setExamine(String examine) {
        this.examine = examine;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
