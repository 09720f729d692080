package com.dorrovio.common.bean;

import java.io.Serializable;

public class MallsBean implements Serializable {

    public static final long serialVersionUID = -7830840083498453484L;

    public String top_commission;
    public String logo;
    public String name;
    public UrlParamsBean url_params;
    public int classify_id;

    public int getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(int classify_id) {
        this.classify_id = classify_id;
    }

    public String getTop_commission() {
        return top_commission;
    }

    public void setTop_commission(String top_commission) {
        this.top_commission = top_commission;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UrlParamsBean getUrl_params() {
        return url_params;
    }

    public void setUrl_params(UrlParamsBean url_params) {
        this.url_params = url_params;
    }
}
