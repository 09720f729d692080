package com.dorrovio.common.bean;

import java.io.Serializable;

/** The share information of a product, as the backend sends it. */
public class ShareBean implements Serializable {
    /** The product's share (coupon) code. */
    public String code;
}
