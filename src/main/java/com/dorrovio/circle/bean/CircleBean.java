/*
 * Carries a list of CircleProductBean together with an int min_id. Both fields are public, so the
 * getters and setters are only one way to reach them.
 */
package com.dorrovio.circle.bean;

import java.util.List;

public class CircleBean {

    public int min_id;
    public List<CircleProductBean> products;

    public int getMin_id() {
        return min_id;
    }

    public void setMin_id(int min_id) {
        this.min_id = min_id;
    }

    public List<CircleProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<CircleProductBean> products) {
        this.products = products;
    }


}
