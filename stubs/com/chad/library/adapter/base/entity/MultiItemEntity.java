// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.x, written for this app: only what the app uses.
package com.chad.library.adapter.base.entity;

/** An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}; its type selects the layout. */
public interface MultiItemEntity {
    int getItemType();
}
