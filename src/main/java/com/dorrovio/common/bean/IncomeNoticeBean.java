package com.dorrovio.common.bean;

import java.io.Serializable;

/** A withdrawal notice in the withdraw list: when, title, text and the reviewer's feedback. */
public class IncomeNoticeBean implements Serializable {
    public String created_at;
    public String title;
    public String content;
    public String feedback;
}
