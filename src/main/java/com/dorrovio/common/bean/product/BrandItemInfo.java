/*
 * Holds one brand entry of a grouped brand list, as Gson fills it from JSON or as Java
 * serialization restores it, and hands it to the linkage library's grouped list through its base
 * class. Every field is public and also has a plain getter and setter, so callers may use either,
 * and no accessor checks or converts a value. The brand's products travel along in productList.
 * The base class keeps its own title and group, which the two constructors pass up, and these stay
 * apart from titleMax and titleMin.
 */
package com.dorrovio.common.bean.product;

import com.google.gson.annotations.SerializedName;
import com.kunminx.linkage.bean.BaseGroupedItem;

import java.io.Serializable;
import java.util.List;

/**
 * Brand item that plugs into the linkage library's grouped list as item info. It has a fixed
 * serialVersionUID, so only changes to that value, not field edits, make older serialized forms
 * unreadable.
 */
public class BrandItemInfo extends BaseGroupedItem.ItemInfo implements Serializable {
    public static final long serialVersionUID = -7936708644999919135L;


    /**
     * The boxed Integer fields stay null when the JSON lacks their key, where an int field would
     * read as zero.
     */
    public Integer brandTypeId;
    public String brandTypeName;
    public Integer id;
    public String imgUrl;
    public Integer isConvertUrl;
    public String logo;
    public String description;

    public String recommend;
    public String jumpExtendParams;
    public String jumpKey;
    public String jumpUrl;
    public String name;
    /**
     * The list is null when the JSON has no productList key, and the getter returns this same list
     * rather than a copy.
     */
    public List<ProductBean> productList;


    /**
     * Gson reads the JSON key "title" into this field, and alternate repeats that same key.
     * Renaming the field does not change the JSON mapping, while changing value does.
     */
    @SerializedName(alternate = "title", value = "title")
    public String titleMax;

    /**
     * titleMin has no SerializedName, so Gson maps it by its field name alone.
     */
    public String titleMin;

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

    public List<ProductBean> getProductList() {
        return productList;
    }

    public String getRecommend() {
        return recommend;
    }

    /**
     * Returns the value Gson read from the "title" key, not the base class's title.
     */
    public String getTitleMax() {
        return titleMax;
    }

    public String getTitleMin() {
        return titleMin;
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

    public void setTitleMax(String titleMax) {
        this.titleMax = titleMax;
    }

    public void setTitleMin(String titleMin) {
        this.titleMin = titleMin;
    }

    public BrandItemInfo() {
        // Gson and serialization need a no-argument constructor, so this one passes null title and
        // group. Such an item holds no group data until those are set later.
        super(null, null);
    }

    /**
     * The title given here goes to the base class, which is separate from titleMax.
     */
    public BrandItemInfo(String title, String group) {
        // Every field of this class stays null here, so a caller that needs titleMax or
        // productList sets them after construction.
        super(title, group);
    }
}
