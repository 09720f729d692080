/*
 * Plain holder of six string fields, each with a getter and setter. Nothing is validated or
 * derived, so every field is null until it is set.
 */
package com.dorrovio.common.bean.product.mall;

public class StoreInfoBean {

    public String shopType;
    /**
     * URLs are stored exactly as given; nothing checks that they are well formed or non-empty.
     */
    public String shopUrl;
    public String pictUrl;
    public String userId;
    public String sellerNick;
    public String shopTitle;

    public String getPictUrl() {
        return pictUrl;
    }

    public String getSellerNick() {
        return sellerNick;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public void setSellerNick(String sellerNick) {
        this.sellerNick = sellerNick;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
