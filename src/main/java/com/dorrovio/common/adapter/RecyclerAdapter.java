package com.dorrovio.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class RecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public RecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }
}
