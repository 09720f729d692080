package com.dorrovio.common.bean;

public class PowerBean {
    public long createTime;
    public String description;
    public int enabled;
    public int id;
    public String image;
    public int isHot;
    public String lable;
    public String name;
    public String productPageBgImage;
    public String productPageText;
    public String searchKey;
    public int sort;
    public String title;
    public int type;
    public long updateTime;
    public int userRechargeChannelTypeId;

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getEnabled() {
        return enabled;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getLable() {
        return lable;
    }

    public String getName() {
        return name;
    }

    public String getProductPageBgImage() {
        return productPageBgImage;
    }

    public String getProductPageText() {
        return productPageText;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserRechargeChannelTypeId() {
        return userRechargeChannelTypeId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductPageBgImage(String productPageBgImage) {
        this.productPageBgImage = productPageBgImage;
    }

    public void setProductPageText(String productPageText) {
        this.productPageText = productPageText;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserRechargeChannelTypeId(int userRechargeChannelTypeId) {
        this.userRechargeChannelTypeId = userRechargeChannelTypeId;
    }
}
