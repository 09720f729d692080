package com.dorrovio.common.bean;

import java.io.Serializable;

public class UrlParamsBean implements Serializable {
    public static final long serialVersionUID = -5917650297710406284L;
    public String base_url;
    public String t_param;

    public String getBase_url() {
        return base_url;
    }

    public String getT_param() {
        return t_param;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public void setT_param(String t_param) {
        this.t_param = t_param;
    }
}
