package com.dorrovio.act.bean;

/** One welfare-coin change: what it was for, the coins (signed) and the time. */
public class MyFlbBean {
    public String title;
    public String coin;
    public String time;

    public String getTitle() {
        return title;
    }

    public String getCoin() {
        return coin;
    }

    public String getTime() {
        return time;
    }
}
