package com.dorrovio.common.bean;

import com.dorrovio.common.bean.jump.CommonJumpBean;
import com.dorrovio.common.bean.product.ProductType;

import java.util.List;

public class IndexBean {

    public String index_header_title_img;
    public String index_header_search_title;
    public List<ProductType> product_type;

    public String bgNew;
    public List<CommonJumpBean> bannerList;
    public List<CommonJumpBean> ztw_banner;
    public List<CommonJumpBean> top_banner;
    public List<CommonJumpBean> center_banner;
    public String activities_bg;
    public String bgMiaoSha;


    public String getIndex_header_title_img() {
        return index_header_title_img;
    }

    public void setIndex_header_title_img(String index_header_title_img) {
        this.index_header_title_img = index_header_title_img;
    }

    public String getIndex_header_search_title() {
        return index_header_search_title;
    }

    public void setIndex_header_search_title(String index_header_search_title) {
        this.index_header_search_title = index_header_search_title;
    }

    public List<ProductType> getProduct_type() {
        return product_type;
    }

    public void setProduct_type(List<ProductType> product_type) {
        this.product_type = product_type;
    }

    public String getBgNew() {
        return bgNew;
    }

    public void setBgNew(String bgNew) {
        this.bgNew = bgNew;
    }

    public List<CommonJumpBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<CommonJumpBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<CommonJumpBean> getZtw_banner() {
        return ztw_banner;
    }

    public void setZtw_banner(List<CommonJumpBean> ztw_banner) {
        this.ztw_banner = ztw_banner;
    }

    public List<CommonJumpBean> getTop_banner() {
        return top_banner;
    }

    public void setTop_banner(List<CommonJumpBean> top_banner) {
        this.top_banner = top_banner;
    }

    public List<CommonJumpBean> getCenter_banner() {
        return center_banner;
    }

    public void setCenter_banner(List<CommonJumpBean> center_banner) {
        this.center_banner = center_banner;
    }

    public String getActivities_bg() {
        return activities_bg;
    }

    public void setActivities_bg(String activities_bg) {
        this.activities_bg = activities_bg;
    }

    public String getBgMiaoSha() {
        return bgMiaoSha;
    }

    public void setBgMiaoSha(String bgMiaoSha) {
        this.bgMiaoSha = bgMiaoSha;
    }
}
