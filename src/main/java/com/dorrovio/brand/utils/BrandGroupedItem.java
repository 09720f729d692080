package com.dorrovio.brand.utils;

import com.dorrovio.common.bean.product.BrandItemInfo;
import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * A grouped list row that is either a header carrying only a title string or an item wrapping one
 * BrandItemInfo.
 */
public class BrandGroupedItem extends BaseGroupedItem<BrandItemInfo> {
    public BrandGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BrandGroupedItem(BrandItemInfo info) {
        super(info);
    }
}
