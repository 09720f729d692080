/*
 * Holds one notification record as a plain mutable object. Every field is public, so code can read
 * or assign it directly or through the matching getter and setter, and both routes touch the same
 * field. Apart from getImgUrl, which turns a null image address into an empty string, the
 * accessors pass values through unchanged.
 */
package com.dorrovio.common.bean.ntf;

public class NtfInfoBean {

    public int isTop;//是否置顶 1是 0 否
    public String sendTitle;//消息标题
    public String sendContent;//消息内容
    public String sendParam;//消息的跳转的参数
    public String jumpKey;//跳转的页面
    public String jumpUrl;//消息跳转的具体的路由
    /**
     * createTime and updateTime are plain longs with no unit conversion here; an object that never
     * had them set reads 0.
     */
    public long createTime;//创建时间
    public long updateTime;//更新时间
    /**
     * Stored as an int with no range check, so any value set is kept as given, and an unset object
     * reads 0.
     */
    public int status;//是否读过
    public int id;//消息id
    /**
     * Read through getImgUrl, a null here becomes "", but reading the public field directly still
     * yields null.
     */
    public String imgUrl;//跳转的商品三级路由的商品图片地址
    public String remark;


    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    /**
     * getImgUrl is the only getter in this class with a null fallback; text getters such as
     * getSendTitle return null as is, so callers needing non-null text elsewhere must check for it
     * themselves.
     */
    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getJumpKey() {
        return jumpKey;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendContent() {
        return sendContent;
    }

    public String getSendParam() {
        return sendParam;
    }

    public String getSendTitle() {
        return sendTitle;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setJumpKey(String jumpKey) {
        this.jumpKey = jumpKey;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public void setSendParam(String sendParam) {
        this.sendParam = sendParam;
    }

    public void setSendTitle(String sendTitle) {
        this.sendTitle = sendTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
