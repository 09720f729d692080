/*
 * Carries a list of GoodGoodsBean with an int min_id, the same shape CircleBean uses for its
 * product list.
 */
package com.dorrovio.circle.bean;

import java.util.List;

public class GoodGoodsSpecialBean {

    public List<GoodGoodsBean> list;
    public int min_id;

    public List<GoodGoodsBean> getList() {
        return list;
    }

    public void setList(List<GoodGoodsBean> list) {
        this.list = list;
    }

    public int getMin_id() {
        return min_id;
    }

    public void setMin_id(int min_id) {
        this.min_id = min_id;
    }
}
