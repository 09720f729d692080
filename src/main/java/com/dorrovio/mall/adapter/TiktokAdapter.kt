/*
 * Binds each product's title, coupon price and picture into the mall_item_tiktok layout, and
 * nothing here touches the player.
 */
package com.dorrovio.mall.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.mall.R
import app.core.impl.util.ImageLoader

/**
 * Pages of the hot-product video feed: one full-screen page a product, with its picture as the
 * video's cover, its title and price; the player is put into the page's container when it plays.
 */
class TiktokAdapter : BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.mall_item_tiktok) {
    override fun convert(helper: BaseViewHolder, item: ProductBean) {
        helper.setText(R.id.tiktokTitle, item.title)
        helper.setText(R.id.tiktokPrice, item.couponPrice)
        // The picture goes into tiktokThumb, the same view that TikTokView shows while idle and
        // hides once the video plays.
        ImageLoader.load(item.pic, helper.getView<ImageView>(R.id.tiktokThumb))
    }
}
