/*
 * Carries one product's listing data, such as prices, coupon fields, shop scores, images and
 * links, as public mutable fields with plain getters and setters. copy() builds a second instance
 * that shares its list and video references with the source. Only getClickUrl and getSellerId
 * replace null with an empty string. Gson's @SerializedName on product_id lets parsing accept
 * either key name.
 */
package com.dorrovio.common.bean.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 此类用来存放商品信息的类
 */
public class ProductBean implements Serializable {

    /**
     * headImgs, thums and productDetail are ArrayLists whose references pass straight through the
     * getters, setters and copy(), so changing one list changes it for every holder.
     */
    public ArrayList<String> headImgs;//头图
    public ArrayList<String> thums;//缩略图

    /**
     * getClickUrl turns a null clickUrl into "", while getCouponUrl and getItemUrl return null
     * unchanged.
     */
    public String clickUrl;//有优惠卷的链接
    public String code;//优惠卷的code码
    public String couponUrl;//有优惠卷的链接
    public String itemUrl;//原商家链接

    public String downloadUrl;//商品的tbdm
    public ArrayList<String> productDetail;//商详图
    public String productDetailUrl;//商详图
    public String shopType;//店铺类型
    public String sellerId;//卖家id
    public String category;//分类
    public String relatedVal;//百川 用于唤起使用

    /**
     * Because ProductBean is Serializable, Java serialization also writes this VideoBean, which
     * must then be serializable unless the field is null.
     */
    public VideoBean videoInfo;
    public String couponEndTime;
    public String commission;
    public String couponStartTime;
    public int isCollected;//是否已收藏 0未收藏 1已收藏
    /**
     * Every price is kept as a String, so any sum or comparison must parse it first and cope with
     * null or non-numeric text.
     */
    public String priceV1;
    public String priceV2;
    public String priceV3;
    public String priceV0;
    /**
     * With Gson, output uses the key productId, and input accepts either productId or product_id.
     * The Java field keeps the name product_id, so its accessors are getProduct_id and
     * setProduct_id.
     */
    @SerializedName(alternate = "product_id", value = "productId")
    public String product_id;
    public String couponPrice;
    public String finalPrice;//拼多多用到的使用finalPrice
    public String isBiJia;//用来记录该商品是否是比价的接口返回的
    public String sale;
    public String pic;
    public int isValid;
    public String originalPrice;
    public String title;
    public String desc;

    public String shopName;//店铺名称（考拉）
    public String shopLogo;
    public String score1;
    public String score2;
    public String score3;
    /**
     * copy() does not carry this flag over, so a copy starts unselected (false) whatever the
     * source's state.
     */
    public boolean select;//列表是否选中
    /**
     * An int here, while ProductBean2 keeps type as a String, so moving the value between the two
     * classes needs parsing.
     */
    public int type;


    //复制一份商品信息，列表字段与原对象共用
    public ProductBean copy() {
        // Copies field by field. Any field without an assignment below keeps its Java default in
        // the copy, as commission and priceV0 (null) and select (false) do now.
        ProductBean productBean = new ProductBean();
        productBean.type = this.type;
        productBean.product_id = product_id;
        productBean.title = title;
        productBean.pic = pic;
        productBean.desc = desc;
        productBean.sale = sale;
        productBean.originalPrice = originalPrice;
        productBean.couponPrice = couponPrice;
        productBean.finalPrice = finalPrice;
        productBean.priceV1 = priceV1;
        productBean.priceV2 = priceV2;
        productBean.priceV3 = priceV3;
        productBean.isCollected = isCollected;
        productBean.shopType = shopType;
        productBean.shopName = shopName;
        productBean.headImgs = headImgs;
        productBean.thums = thums;
        productBean.productDetail = productDetail;
        productBean.productDetailUrl = productDetailUrl;
        productBean.isValid = isValid;
        productBean.category = category;
        productBean.relatedVal = relatedVal;
        productBean.couponStartTime = couponStartTime;
        productBean.couponEndTime = couponEndTime;
        productBean.shopLogo = shopLogo;
        productBean.score1 = score1;
        productBean.score2 = score2;
        productBean.score3 = score3;
        productBean.sellerId = sellerId;
        productBean.clickUrl = clickUrl;
        productBean.code = code;
        productBean.couponUrl = couponUrl;
        productBean.itemUrl = itemUrl;
        productBean.isBiJia = isBiJia;
        productBean.downloadUrl = downloadUrl;
        // The VideoBean reference is shared rather than cloned, so the copy and the original point
        // to one video object.
        productBean.videoInfo = videoInfo;
        return productBean;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns "" when clickUrl is null, so callers can append or compare the result without a null
     * check; the public field read directly can still be null.
     */
    public String getClickUrl() {
        return clickUrl == null ? "" : clickUrl;
    }

    public String getCode() {
        return code;
    }

    public String getCommission() {
        return commission;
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

    public String getCouponUrl() {
        return couponUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public ArrayList<String> getHeadImgs() {
        return headImgs;
    }

    public String getIsBiJia() {
        return isBiJia;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public int getIsValid() {
        return isValid;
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

    public String getPriceV0() {
        return priceV0;
    }

    public String getPriceV1() {
        return priceV1;
    }

    public String getPriceV2() {
        return priceV2;
    }

    public String getPriceV3() {
        return priceV3;
    }

    public ArrayList<String> getProductDetail() {
        return productDetail;
    }

    public String getProductDetailUrl() {
        return productDetailUrl;
    }

    /**
     * Returns null when neither productId nor product_id was present in the parsed input and
     * nothing set it later.
     */
    public String getProduct_id() {
        return product_id;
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

    /**
     * Same null-to-"" rule as getClickUrl; the other id getters, such as getProduct_id, give no
     * such fallback.
     */
    public String getSellerId() {
        return sellerId == null ? "" : sellerId;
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

    public ArrayList<String> getThums() {
        return thums;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public VideoBean getVideoInfo() {
        return videoInfo;
    }

    /**
     * Uses the boolean "is" getter form; select is read and written only through this pair and the
     * public field, with no other logic in the class.
     */
    public boolean isSelect() {
        return select;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommission(String commission) {
        this.commission = commission;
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

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setHeadImgs(ArrayList<String> headImgs) {
        this.headImgs = headImgs;
    }

    public void setIsBiJia(String isBiJia) {
        this.isBiJia = isBiJia;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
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

    public void setPriceV0(String priceV0) {
        this.priceV0 = priceV0;
    }

    public void setPriceV1(String priceV1) {
        this.priceV1 = priceV1;
    }

    public void setPriceV2(String priceV2) {
        this.priceV2 = priceV2;
    }

    public void setPriceV3(String priceV3) {
        this.priceV3 = priceV3;
    }

    public void setProductDetail(ArrayList<String> productDetail) {
        this.productDetail = productDetail;
    }

    public void setProductDetailUrl(String productDetailUrl) {
        this.productDetailUrl = productDetailUrl;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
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

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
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

    public void setThums(ArrayList<String> thums) {
        this.thums = thums;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoInfo(VideoBean videoInfo) {
        this.videoInfo = videoInfo;
    }
}
