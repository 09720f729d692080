package com.dorrovio.act.bean;

/** One red packet the user got: what it was for, its money and the time. */
public class MyhbBean {
    public String title;
    public String money;
    public String time;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }
}
