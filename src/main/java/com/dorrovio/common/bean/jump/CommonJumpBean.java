package com.dorrovio.common.bean.jump;

import com.dorrovio.common.bean.ShopPlatformBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonJumpBean implements Serializable {

    public static final long serialVersionUID = -3970396669495589583L;

    public String id;
    public String type;
    public String title;
    public String jumpName;
    public String jumpKey;
    public String jumpUrl;
    public String jumpExtendParams;
    public String jumpExtendConfig;
    public String jumpDeepLinkUrl;
    public String isHideProgress;
    public int isConvertUrl;
    public int finish;
    @SerializedName(value = "desc", alternate = {"description"})
    public String description;
    @SerializedName(value = "isActive", alternate = {"is_active"})
    public String is_active;
    public String backgroundColor;
    public String backgroundImgUrl;
    public int shopPlatform;
    public ArrayList<ShopPlatformBean> shopPlatformProductTypeList;
    public String objectId;
    public int popCount;
    @SerializedName(value = "viewNum", alternate = {"view_num"})
    public String view_num;
    @SerializedName(value = "icon", alternate = {"imgUrl"})
    public String imgUrl;
    public long createTime;
    @SerializedName(value = "isValid", alternate = {"is_valid"})
    public int is_valid;
    @SerializedName(value = "isLike", alternate = {"is_like"})
    public int is_like;
    public int popInterval;
    @SerializedName(value = "likeNum", alternate = {"like_num"})
    public int like_num;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return description;
    }

    public String getDescription() {
        return description;
    }

    public int getFinish() {
        return finish;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsConvertUrl() {
        return isConvertUrl;
    }

    public String getIsHideProgress() {
        return isHideProgress;
    }

    public boolean getIs_active() {
        try {
            return Integer.parseInt(is_active) == 1;
        } catch (NumberFormatException e) {
            try {
                return Boolean.parseBoolean(is_active);
            } catch (Exception ignore) {

            }
        }
        return false;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_valid() {
        return is_valid;
    }

    public String getJumpDeepLinkUrl() {
        return jumpDeepLinkUrl;
    }

    public String getJumpExtendConfig() {
        return jumpExtendConfig;
    }

    public String getJumpExtendParams() {
        return jumpExtendParams;
    }

    public String getJumpKey() {
        return jumpKey;
    }

    public String getJumpName() {
        return jumpName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getPopCount() {
        return popCount;
    }

    public int getPopInterval() {
        return popInterval;
    }

    public int getShopPlatform() {
        return shopPlatform;
    }

    public ArrayList<ShopPlatformBean> getShopPlatformProductTypeList() {
        return shopPlatformProductTypeList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getView_num() {
        return view_num;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String description) {
        this.description = description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsConvertUrl(int isConvertUrl) {
        this.isConvertUrl = isConvertUrl;
    }

    public void setIsHideProgress(String isHideProgress) {
        this.isHideProgress = isHideProgress;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }

    public void setJumpDeepLinkUrl(String jumpDeepLinkUrl) {
        this.jumpDeepLinkUrl = jumpDeepLinkUrl;
    }

    public void setJumpExtendConfig(String jumpExtendConfig) {
        this.jumpExtendConfig = jumpExtendConfig;
    }

    public void setJumpExtendParams(String jumpExtendParams) {
        this.jumpExtendParams = jumpExtendParams;
    }

    public void setJumpKey(String jumpKey) {
        this.jumpKey = jumpKey;
    }

    public void setJumpName(String jumpName) {
        this.jumpName = jumpName;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPopCount(int popCount) {
        this.popCount = popCount;
    }

    public void setPopInterval(int popInterval) {
        this.popInterval = popInterval;
    }

    public void setShopPlatform(int shopPlatform) {
        this.shopPlatform = shopPlatform;
    }

    public void setShopPlatformProductTypeList(ArrayList<ShopPlatformBean> shopPlatformProductTypeList) {
        this.shopPlatformProductTypeList = shopPlatformProductTypeList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }
}
