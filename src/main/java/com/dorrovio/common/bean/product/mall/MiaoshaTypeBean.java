/*
 * Gson-mapped entry holding an hour type, a title, a text and a current flag, with plain getters
 * and setters.
 */
package com.dorrovio.common.bean.product.mall;

import com.google.gson.annotations.SerializedName;

public class MiaoshaTypeBean {

    @SerializedName("hourType")
    public int hour_type;
    public String title;
    public String text;

    /**
     * Filled from the key isCurrent, and false when that key is absent.
     */
    @SerializedName("isCurrent")
    public boolean is_current;

    public int getHour_type() {
        return hour_type;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_current() {
        return is_current;
    }

    public void setHour_type(int hour_type) {
        this.hour_type = hour_type;
    }

    public void setIs_current(boolean is_current) {
        this.is_current = is_current;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
