package com.dorrovio.common.bean;

import com.dorrovio.common.bean.jump.CommonJumpBean;
import com.dorrovio.common.bean.product.ProductType;

import java.io.Serializable;
import java.util.ArrayList;

public class InitBean implements Serializable {

    public static final long serialVersionUID = 59155636067183436L;

    public String isOpenAdThird;
    public CommonJumpBean initialAd;
    public ArrayList<CommonJumpBean> banners;
    public ArrayList<CommonJumpBean> windows;
    public ArrayList<ProductType> productType;

    public String getIsOpenAdThird() {
        return isOpenAdThird;
    }

    public void setIsOpenAdThird(String isOpenAdThird) {
        this.isOpenAdThird = isOpenAdThird;
    }

    public CommonJumpBean getInitialAd() {
        return initialAd;
    }

    public void setInitialAd(CommonJumpBean initialAd) {
        this.initialAd = initialAd;
    }

    public ArrayList<CommonJumpBean> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<CommonJumpBean> banners) {
        this.banners = banners;
    }

    public ArrayList<CommonJumpBean> getWindows() {
        return windows;
    }

    public void setWindows(ArrayList<CommonJumpBean> windows) {
        this.windows = windows;
    }

    public ArrayList<ProductType> getProductType() {
        return productType;
    }

    public void setProductType(ArrayList<ProductType> productType) {
        this.productType = productType;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
