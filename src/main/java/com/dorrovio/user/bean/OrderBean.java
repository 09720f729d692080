package com.dorrovio.user.bean;

import core.common.lib.util.PriceUtil;

public class OrderBean {

    public String   tradeId;
    public String   createTime;
    public String   productTitle;
    public String   pic;
    public double   payPrice;
    public double   returnPrice;
    public String   fansLevel;
    public String   type;
    public String   typeText;
    public String   invalidReason;
    public String   isBiJia;
    public String   avatar;
    public String   nickname;
    public int      isTeamOrder;
    public String   tkStatus;
    public double   returnPriceTeam;
    public String   goodsSign;
    public String   productId;
    public String   isFree;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public double getReturnPriceTeam() {
        return returnPriceTeam;
    }

    public void setReturnPriceTeam(double returnPriceTeam) {
        this.returnPriceTeam = returnPriceTeam;
    }

    public String getTkStatus() {
        return tkStatus;
    }

    public void setTkStatus(String tkStatus) {
        this.tkStatus = tkStatus;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public int getIsTeamOrder() {
        return isTeamOrder;
    }

    public void setIsTeamOrder(int isTeamOrder) {
        this.isTeamOrder = isTeamOrder;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIsBiJia() {
        return isBiJia;
    }

    public void setIsBiJia(String isBiJia) {
        this.isBiJia = isBiJia;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPayPrice() {
        return PriceUtil.format(payPrice);
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }


    public String getReturnPrice() {
        return PriceUtil.format(returnPrice);
    }

    public void setReturnPrice(double returnPrice) {
        this.returnPrice = returnPrice;
    }

    public String getFansLevel() {
        return fansLevel;
    }

    public void setFansLevel(String fansLevel) {
        this.fansLevel = fansLevel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }
}
