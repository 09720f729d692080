/*
 * Binds a product row: main image, title, struck-through original price with a decoded prefix, and
 * a sale count with a decoded suffix. Up to three head images are shown, with the number of
 * visible slots set by the size of headImgs.
 */
package com.dorrovio.ui.adapter

import app.core.StringDecoder.decode
import app.core.impl.ui.loadImage
import app.core.impl.ui.strikeThrough
import com.dorrovio.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.product.ProductBean
import com.chad.library.adapter.base.BaseViewHolder

class NewcomersFreePurchaseAdapter : RecyclerAdapter<ProductBean>(R.layout.item_newcomers_free_purchase) {
    override fun convert(helper: BaseViewHolder, item: ProductBean?) {
        item?.run {
            helper.loadImage(R.id.picSv, pic)
            val priceHolder = helper.setText(R.id.titleTv, title)
                    .setText(R.id.originalPriceTv,decode("hPrwicjfZaPL") +originalPrice)
            priceHolder.strikeThrough(R.id.originalPriceTv)
            priceHolder.setText(R.id.saleTv, sale+decode("hc7ViMTauevMjMbC"))

            // Lists with fewer than three head images end in an index error
            try {
                // Each slot is visible only when the list is long enough. With two images, head1
                // and head2 show and head3 is gone; loading index 2 then throws and is ignored
                // after the first two loads.
                helper.setGone(R.id.head1,headImgs.size>=1)
                        .setGone(R.id.head2,headImgs.size>=2)
                        .setGone(R.id.head3,headImgs.size>=3)
                // An element that is not a String throws ClassCastException here, which the catch
                // also swallows, skipping any remaining heads.
                helper.loadImage(R.id.head1,headImgs[0] as String)
                helper.loadImage(R.id.head2,headImgs[1] as String)
                helper.loadImage(R.id.head3,headImgs[2] as String)
            }catch (e: Exception){
            }
        }

    }
}
