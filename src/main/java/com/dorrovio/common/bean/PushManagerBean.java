package com.dorrovio.common.bean;

public class PushManagerBean {
    public boolean isSelect;
    public String title;

    public boolean isSelect() {
        return isSelect;
    }

    public String getTitle() {
        return title;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
