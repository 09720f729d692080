/*
 * Groups the data for a brand landing page: a banner list of CommonJumpBean entries, a list of
 * BrandType categories that each carry their own BrandInfo list, and one search hint text. Field
 * and accessor names keep the snake_case spelling.
 */
package com.dorrovio.common.bean.product;

import com.dorrovio.common.bean.jump.CommonJumpBean;

import java.util.List;

public class BrandIndexBean {

    public List<CommonJumpBean> top_banner;
    /**
     * The getter and setter pass the same list reference through, so edits made through either
     * show up in this object.
     */
    public List<BrandType> brand_type;

    public String index_header_search_title;//品牌首页除了搜索框之外语音提示显示的文本内容

    public List<BrandType> getBrand_type() {
        return brand_type;
    }

    public String getIndex_header_search_title() {
        return index_header_search_title;
    }

    public List<CommonJumpBean> getTop_banner() {
        return top_banner;
    }

    public void setBrand_type(List<BrandType> brand_type) {
        this.brand_type = brand_type;
    }

    public void setIndex_header_search_title(String index_header_search_title) {
        this.index_header_search_title = index_header_search_title;
    }

    public void setTop_banner(List<CommonJumpBean> top_banner) {
        this.top_banner = top_banner;
    }
}
