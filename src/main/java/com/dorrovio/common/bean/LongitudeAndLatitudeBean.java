package com.dorrovio.common.bean;

public class LongitudeAndLatitudeBean {

    public int platform;
    public String name;
    //纬度
    public double latitude;
    //经度
    public double longitude;
}
