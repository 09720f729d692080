/*
 * Describes one piece of circle content, holding display text, media links, counters and jump
 * settings in public fields with matching getters and setters. Its circleContentTypeId is what
 * BlendBean.getItemType reports as the row type. convert() builds a CommonJumpBean from the
 * jump-related fields so the content can be handed to code that works with CommonJumpBean.
 */
package com.dorrovio.circle.bean;

import com.dorrovio.common.bean.jump.CommonJumpBean;

import java.util.ArrayList;

public class CircleContentBean {

    /**
     * id is an int, while objectId is a String; convert() passes on objectId, not id.
     */
    public int id;
    public String objectId;
    public String title;
    public String description;
    public String imgUrl;
    public String type;
    public String jumpUrl;
    public String label;
    public String content;
    public String author;
    public String authorPhoto;
    /**
     * Both times are plain long values, and this class does no conversion on them.
     */
    public long createTime;
    public long updateTime;
    /**
     * circleContentTypeId is an int and circleTypeId is a String. Only the int one feeds
     * BlendBean.getItemType, so it is the one compared against BlendBean's TYPE_ values.
     */
    public int circleContentTypeId;
    public String circleTypeId;
    public String enabled;
    public String jumpKey;
    public int isLocal;
    public String extendParams;
    public String jumpName;
    /**
     * atlasArr is null until set, and getAtlasArr returns this same list without copying, so a
     * caller's edits change the bean.
     */
    public ArrayList<String> atlasArr;
    public String videoUrl;
    public int shopPlatform;
    public String circleProductId;
    public int flashJumpPositionId;

    /**
     * readCount, comment and shares are Strings, so any arithmetic on them needs parsing by the
     * caller.
     */
    public String readCount;
    public String comment;
    public String shares;

    public int getFlashJumpPositionId() {
        return flashJumpPositionId;
    }

    public void setFlashJumpPositionId(int flashJumpPositionId) {
        this.flashJumpPositionId = flashJumpPositionId;
    }

    public String getCircleProductId() {
        return circleProductId;
    }

    public void setCircleProductId(String circleProductId) {
        this.circleProductId = circleProductId;
    }

    public int getShopPlatform() {
        return shopPlatform;
    }

    public void setShopPlatform(int shopPlatform) {
        this.shopPlatform = shopPlatform;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public ArrayList<String> getAtlasArr() {
        return atlasArr;
    }

    public void setAtlasArr(ArrayList<String> atlasArr) {
        this.atlasArr = atlasArr;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public String getJumpName() {
        return jumpName;
    }

    public void setJumpName(String jumpName) {
        this.jumpName = jumpName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        this.authorPhoto = authorPhoto;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getCircleContentTypeId() {
        return circleContentTypeId;
    }

    public void setCircleContentTypeId(int circleContentTypeId) {
        this.circleContentTypeId = circleContentTypeId;
    }

    public String getCircleTypeId() {
        return circleTypeId;
    }

    public void setCircleTypeId(String circleTypeId) {
        this.circleTypeId = circleTypeId;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getJumpKey() {
        return jumpKey;
    }

    public void setJumpKey(String jumpKey) {
        this.jumpKey = jumpKey;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }


    /**
     * Copies seven fields into a new CommonJumpBean. type, jumpKey, jumpUrl, shopPlatform, title
     * and objectId keep their names, while extendParams goes in as jumpExtendParams. jumpName,
     * flashJumpPositionId, circleProductId and the display fields are not carried over, so a
     * reader of the result gets whatever CommonJumpBean holds by default for those.
     */
    public CommonJumpBean convert() {
        // Each call makes a fresh object, so setting values on the returned bean does not touch
        // this one's fields.
        CommonJumpBean changeCircleBean = new CommonJumpBean();
        changeCircleBean.setType(type);
        changeCircleBean.setJumpKey(jumpKey);
        changeCircleBean.setJumpUrl(jumpUrl);
        changeCircleBean.setJumpExtendParams(extendParams);
        changeCircleBean.setShopPlatform(shopPlatform);
        changeCircleBean.setTitle(title);
        changeCircleBean.setObjectId(objectId);
        return changeCircleBean;
    }
}
