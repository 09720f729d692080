/*
 * Holder pairing a list of ProductBean with a min_id value; both are null until set.
 */
package com.dorrovio.common.bean.product.mall;

import com.dorrovio.common.bean.product.ProductBean;

import java.math.BigInteger;
import java.util.ArrayList;

public class ProductsBean {
    public ArrayList<ProductBean> products;
    /**
     * BigInteger holds integers of any size, so values beyond the long range fit without overflow.
     */
    public BigInteger min_id;

    public BigInteger getMin_id() {
        return min_id;
    }

    public ArrayList<ProductBean> getProducts() {
        return products;
    }

    public void setMin_id(BigInteger min_id) {
        this.min_id = min_id;
    }

    public void setProducts(ArrayList<ProductBean> products) {
        this.products = products;
    }
}
