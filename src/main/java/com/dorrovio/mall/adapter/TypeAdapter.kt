/*
 * Shows each product type as its name beside an image loaded from its thum url. Null items leave
 * the recycled row as it was.
 */
package com.dorrovio.mall.adapter

import app.core.impl.util.ImageLoader
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.product.ProductType
import com.dorrovio.mall.R
import com.chad.library.adapter.base.BaseViewHolder

class TypeAdapter :RecyclerAdapter<ProductType>(R.layout.mall_adapter_product_type){
    override fun convert(helper: BaseViewHolder, type: ProductType?) {
        if (type != null) {
            helper.setText(R.id.typeTv,type.name)
            ImageLoader.loadImage(type.thum, helper.getView(R.id.typeIv))
        }
    }

}
