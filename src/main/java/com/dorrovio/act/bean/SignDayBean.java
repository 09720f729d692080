package com.dorrovio.act.bean;

/** One day of the daily sign-in row on the every-day screen (EveryDayActivityBean.signDay); no field is read. */
public class SignDayBean {
}
