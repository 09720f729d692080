/*
 * Pairs one CircleContentBean with a list of ProductBean for a multi-type list adapter, which
 * picks each row's layout from getItemType.
 */
package com.dorrovio.circle.bean;

import com.dorrovio.common.bean.product.ProductBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BlendBean implements MultiItemEntity {

    public static final int TYPE_SXY_PIC = 100;
    public static final int TYPE_SXY_URL = 101;

    public static final int TYPE_XCGC = 200;
    public static final int TYPE_JPDX = 300;
    public static final int TYPE_HHZC = 400;


    public CircleContentBean circleContent;
    public List<ProductBean> items;

    public CircleContentBean getCircleContent() {
        return circleContent;
    }

    public void setCircleContent(CircleContentBean circleContent) {
        this.circleContent = circleContent;
    }

    public List<ProductBean> getItems() {
        return items;
    }

    public void setItems(List<ProductBean> items) {
        this.items = items;
    }

    /**
     * Returns circleContent's circleContentTypeId unchanged, so the TYPE_ constants above match
     * only when that id equals one of them; for example, 200 gives TYPE_XCGC. circleContent must
     * be set first, or this throws NullPointerException.
     */
    @Override
    public int getItemType() {
        return circleContent.getCircleContentTypeId();
    }
}
