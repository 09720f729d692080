/*
 * Gson-mapped wrapper pairing a list of MiaoshaTypeBean entries with a current hour type.
 */
package com.dorrovio.common.bean.product.mall;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MiaoshaTypesBean {

    /**
     * Read from the key currentHourType. Nothing checks that any item's hour_type matches it.
     */
    @SerializedName("currentHourType")
    public int current_hour_type;
    public List<MiaoshaTypeBean> items;

    public int getCurrent_hour_type() {
        return current_hour_type;
    }

    public List<MiaoshaTypeBean> getItems() {
        return items;
    }

    public void setCurrent_hour_type(int current_hour_type) {
        this.current_hour_type = current_hour_type;
    }

    public void setItems(List<MiaoshaTypeBean> items) {
        this.items = items;
    }
}
