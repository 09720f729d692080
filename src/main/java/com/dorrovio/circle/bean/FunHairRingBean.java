package com.dorrovio.circle.bean;

/** One entry of the "fun hair ring" list: thumbnail, title, time, description and the id it opens. */
public class FunHairRingBean {
    public String id;
    public String thum;
    public String title;
    public String time;
    public String desc;
}
