package com.dorrovio.user.bean;

public class CollectionBean {

    public String productDetails;
    public String productNo;
    public int    status;

    public String getProductDetails() {
        return productDetails;
    }

    public String getProductNo() {
        return productNo;
    }

    public int getStatus() {
        return status;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
