/*
 * Holds a product record in a looser shape than ProductBean: type and every price are Strings,
 * headImgs and isCollected are untyped Object, productDetail is a wildcard list, and the id field
 * is simply productId. Unlike ProductBean it is not Serializable and has no copy method, and its
 * accessors return and store values unchanged.
 */
package com.dorrovio.common.bean.product;

import java.util.List;

public class ProductBean2 {

    public String category;
    public String couponEndTime;//优惠结束时间
    public String couponPrice;//优惠价格
    public String couponStartTime;//优惠开始时间
    public String desc;
    public String finalPrice;//券后价
    /**
     * Typed Object, so a caller must check the runtime type, for example with instanceof, before
     * using it as a list or as anything else.
     */
    public Object headImgs;
    /**
     * Also Object, unlike the int isCollected in ProductBean, so a caller wanting a number must
     * test its type and convert it.
     */
    public Object isCollected;
    public String itemUrl;//原商家链接
    public String originalPrice;//原价
    public String pic;
    public String priceV0;//拼多多的原价
    public String priceV2;//返佣值
    /**
     * Held as a String, so matching it against the listed codes is a text comparison unless it is
     * parsed first.
     */
    public String priceV3;//优惠券类型 1移动 10 阿里妈妈 2京东天猫 8 拼多多
    /**
     * A wildcard list, so its elements come back as Object and must be cast; nothing in this class
     * fixes their type.
     */
    public List<?> productDetail;
    /**
     * Camel-case productId here, while ProductBean's field is product_id with an annotation
     * mapping, so code moving data between the two classes must assign it explicitly.
     */
    public String productId;
    public String relatedVal;
    public String sale;//销量
    public String score1;//宝贝描述分 高低
    public String score2;//卖家服务分高低
    public String score3;//物流服务分高低
    public String shopLogo;
    public String shopName;
    public String shopType;//店铺类型
    public List<String> thums;
    public String title;
    /**
     * A String rather than ProductBean's int; converting it with Integer.parseInt throws
     * NumberFormatException on null or non-digit text.
     */
    public String type;//1 淘宝的商品 2 京东 2 5拼多多商品 9考拉商品


    public String getCategory() {
        return category;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public Object getHeadImgs() {
        return headImgs;
    }

    public Object getIsCollected() {
        return isCollected;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPic() {
        return pic;
    }

    public String getPriceV2() {
        return priceV2;
    }

    public String getPriceV3() {
        return priceV3;
    }

    public List<?> getProductDetail() {
        return productDetail;
    }

    public String getProductId() {
        return productId;
    }

    public String getRelatedVal() {
        return relatedVal;
    }

    public String getSale() {
        return sale;
    }

    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    public String getScore3() {
        return score3;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopType() {
        return shopType;
    }

    /**
     * Returns the stored list reference, so changes a caller makes to it show up in this object.
     */
    public List<String> getThums() {
        return thums;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setHeadImgs(Object headImgs) {
        this.headImgs = headImgs;
    }

    public void setIsCollected(Object isCollected) {
        this.isCollected = isCollected;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPriceV2(String priceV2) {
        this.priceV2 = priceV2;
    }

    public void setPriceV3(String priceV3) {
        this.priceV3 = priceV3;
    }

    public void setProductDetail(List<?> productDetail) {
        this.productDetail = productDetail;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRelatedVal(String relatedVal) {
        this.relatedVal = relatedVal;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public void setScore3(String score3) {
        this.score3 = score3;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setThums(List<String> thums) {
        this.thums = thums;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Named with a lower-case p after get, unlike the other accessors here, so callers must use
     * this exact spelling; setpriceV0 below follows the same pattern.
     */
    public String getpriceV0() {
        return priceV0;
    }

    public void setpriceV0(String priceV0) {
        this.priceV0 = priceV0;
    }
}
