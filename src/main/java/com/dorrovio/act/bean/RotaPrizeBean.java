package com.dorrovio.act.bean;

public class RotaPrizeBean {
    public String id;
    public String img;
    public String prize;
    public String v;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPrize() {
        return prize;
    }

    public String getV() {
        return v;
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

    public void setV(String v) {
        this.v = v;
    }
}
