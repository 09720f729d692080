/*
 * Binds each similar-product row to a thumbnail, title, final price and a struck-through original
 * price.
 */
package com.dorrovio.mall.adapter

import app.core.StringDecoder
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.product.ProductBean
import app.core.impl.util.ImageLoader
import com.dorrovio.mall.R
import com.chad.library.adapter.base.BaseViewHolder

class
SimilarGoodsAdapter :
    RecyclerAdapter<ProductBean>(R.layout.mall_item_similar_goods) {

    override fun convert(helper: BaseViewHolder, item: ProductBean?) {

        // A null item leaves every view in the row unchanged.
        if (item != null) {
            ImageLoader.loadThumbnail(helper, R.id.imageIv, item.pic)
            // The original-price text is a decoded prefix plus item.originalPrice, and run hands
            // this same helper to strikeThrough once all texts are set.
            helper.setText(R.id.nameTv, item.title)
                    .setText(R.id.finalPriceTv, item.finalPrice)
                    .setText(R.id.priceV0Tv, StringDecoder.decode("o9FP") + item.originalPrice)
                    .run { ImageLoader.strikeThrough(this, R.id.priceV0Tv) }
        }
    }
}
