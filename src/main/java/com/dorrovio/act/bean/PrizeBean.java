package com.dorrovio.act.bean;

/** A prize the user exchanged or won on the wheel: its name, picture and the time it was had. */
public class PrizeBean {
    public String name;
    public String img;
    public String time;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }
}
