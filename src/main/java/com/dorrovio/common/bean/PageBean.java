package com.dorrovio.common.bean;

import java.util.ArrayList;

/**
 * 响应分页体对象
 */
public class PageBean<T> {
    public MetaBean meta;
    public ArrayList<T> datas;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public ArrayList<T> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<T> datas) {
        this.datas = datas;
    }
}
