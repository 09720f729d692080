package com.dorrovio.common.bean;

import com.dorrovio.common.bean.jump.CommonJumpBean;

import java.util.List;

public class WelfareParentBean {

    public List<CommonJumpBean> items;

    public List<CommonJumpBean> getItems() {
        return items;
    }

    public void setItems(List<CommonJumpBean> items) {
        this.items = items;
    }
}
