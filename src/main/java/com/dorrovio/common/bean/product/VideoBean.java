/*
 * Serializable holder of seven public fields, each with a getter and setter and no logic. Every
 * count except sellCount is a string, so it is kept exactly as given and any arithmetic needs
 * parsing first; sellCount is a long.
 */
package com.dorrovio.common.bean.product;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a member changes it, and earlier serialized copies then fail to read.
 */
public class VideoBean implements Serializable {

    public String watchCount;
    public String commentCount;
    public String favcount;
    public String zhiboUrl;
    public String tag;
    public String biaoqian;
    public long sellCount;

    public String getBiaoqian() {
        return biaoqian;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getFavcount() {
        return favcount;
    }

    public long getSellCount() {
        return sellCount;
    }

    public String getTag() {
        return tag;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public String getZhiboUrl() {
        return zhiboUrl;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setFavcount(String favcount) {
        this.favcount = favcount;
    }

    public void setSellCount(long sellCount) {
        this.sellCount = sellCount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public void setZhiboUrl(String zhiboUrl) {
        this.zhiboUrl = zhiboUrl;
    }
}
