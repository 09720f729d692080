package com.dorrovio.circle.bean;

/** One "good goods" post: its publisher (name, logo), time, share count and text. */
public class GoodGoodsBean {
    public String publisher_name;
    public String publisher_logo;
    public String time;
    public String share_num;
    public String text;
}
