/*
 * Describes one brand entry together with the category it belongs to, its display text, its jump
 * target and a list of ProductBean items; BrandType holds these entries in its brandList. All
 * numeric fields are boxed Integer, so each can be null, and every accessor returns or stores its
 * value unchanged.
 */
package com.dorrovio.common.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so Java derives one from the class
 * shape. Adding, removing or retyping a field changes that value, and objects written before such
 * a change then fail to read back with an InvalidClassException.
 */
public class BrandInfo implements Serializable {
    /**
     * Boxed, so a missing value stays null; unboxing getBrandTypeId() into an int throws
     * NullPointerException in that case, and the same holds for type, id and isConvertUrl.
     */
    public Integer brandTypeId;
    public String brandTypeName;
    public String imgUrl;
    public String storeId;
    public Integer type;

    public Integer id;
    public String title;
    public String description;
    public String logo;
    public String name;
    public String recommend;
    public String titleMin;

    /**
     * isConvertUrl, jumpKey, jumpUrl and jumpExtendParams together form this entry's jump target;
     * nothing in this class validates or combines them.
     */
    public Integer isConvertUrl;
    public String jumpKey;
    public String jumpUrl;
    public String jumpExtendParams;

    /**
     * Java serialization of a BrandInfo also writes this list and each ProductBean in it, so the
     * list and its elements must be serializable at that time.
     */
    public List<ProductBean> productList;

    public Integer getBrandTypeId() {
        return brandTypeId;
    }

    public String getBrandTypeName() {
        return brandTypeName;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getIsConvertUrl() {
        return isConvertUrl;
    }

    public String getJumpExtendParams() {
        return jumpExtendParams;
    }

    public String getJumpKey() {
        return jumpKey;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this
     * BrandInfo.
     */
    public List<ProductBean> getProductList() {
        return productList;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleMin() {
        return titleMin;
    }

    public Integer getType() {
        return type;
    }

    public void setBrandTypeId(Integer brandTypeId) {
        this.brandTypeId = brandTypeId;
    }

    public void setBrandTypeName(String brandTypeName) {
        this.brandTypeName = brandTypeName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsConvertUrl(Integer isConvertUrl) {
        this.isConvertUrl = isConvertUrl;
    }

    public void setJumpExtendParams(String jumpExtendParams) {
        this.jumpExtendParams = jumpExtendParams;
    }

    public void setJumpKey(String jumpKey) {
        this.jumpKey = jumpKey;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleMin(String titleMin) {
        this.titleMin = titleMin;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
