package com.dorrovio.common.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class YQFBean implements Serializable {
    public static final long serialVersionUID = -2235103145631272586L;

    public ArrayList<MallsBean> malls;
    public ArrayList<TypeBean> types;

    public ArrayList<MallsBean> getMalls() {
        return malls;
    }

    public ArrayList<TypeBean> getTypes() {
        return types;
    }

    public void setMalls(ArrayList<MallsBean> malls) {
        this.malls = malls;
    }

    public void setTypes(ArrayList<TypeBean> types) {
        this.types = types;
    }
}
