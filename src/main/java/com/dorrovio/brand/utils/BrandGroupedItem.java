package com.dorrovio.brand.utils;

import com.dorrovio.common.bean.product.BrandInfo2;
import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * A grouped list row that is either a header carrying only a title string or an item wrapping one
 * BrandInfo2.
 */
public class BrandGroupedItem extends BaseGroupedItem<BrandInfo2> {
    public BrandGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BrandGroupedItem(BrandInfo2 info) {
        super(info);
    }
}
