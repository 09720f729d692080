/*
 * Binds search results to a product row. The row shows a platform icon before the title, the
 * coupon, final, original and two tiered prices, and a sales area with up to three buyer avatars.
 * Visibility of the coupon badge, priceV3Tv, the sales area and each avatar is decided per row
 * from the bean and the current user.
 */
package com.dorrovio.mall.adapter

import android.view.View
import android.widget.TextView
import app.core.StringDecoder
import app.core.impl.ui.strikeThroughHolderText
import app.core.impl.util.ImageLoader
import app.core.impl.util.TextBuilder
import app.core.impl.util.UserManager
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.mall.R
import com.chad.library.adapter.base.BaseViewHolder

class SearchAdapter : RecyclerAdapter<ProductBean>(R.layout.adapter_product_one) {

    override fun convert(helper: BaseViewHolder, bean: ProductBean?) {
        if (bean != null) {
            ImageLoader.loadImage(bean.pic, helper.getView(R.id.picSv))
            helper.getView<View>(R.id.rollIv)
                .visibility =
                if (bean.couponPrice.toDouble() == 0.0) {
                    View.GONE
                } else {
                    View.VISIBLE

                }
            val builder =
                TextBuilder.from(StringDecoder.decode("UEU="))
            // Type 1, 3 and 4 each prepend their own icon; any other type gets no icon, only the
            // leading text and space.
            when (bean.type) {
                1 -> builder.appendImage(R.drawable.icon_taobao)
                3 -> builder.appendImage(R.drawable.icon_dialog_jingdong)
                4 -> builder.appendImage(R.drawable.icon_dialog_pingduoduo)
            }
            builder.append(" ")
            builder.append(bean.title)
            // This shadows the outer helper with the value the setter chain returns.
            val helper = helper.setText(R.id.titleTv, builder.build())
                .setText(R.id.finalPriceTv, bean.finalPrice)
                .setText(R.id.couponTv, bean.couponPrice + "元")
                .setText(R.id.originalPriceTv, "\u00a5" + bean.originalPrice)
                .strikeThroughHolderText(R.id.originalPriceTv)
                .setText(R.id.saleTv, bean.sale + StringDecoder.decode("hc7ViMTauevMjMbC"))

            val priceV0Tv = helper.getView<TextView>(R.id.priceV0Tv)
            val priceV3Tv = helper.getView<TextView>(R.id.priceV3Tv)
            priceV0Tv.text = StringDecoder.decode("iNbrhd3Jt9T0RLDK") + bean.priceV0
            priceV3Tv.text = StringDecoder.decode("hPnoisnPt9T0RLDK") + bean.priceV3
            // Hidden for partner users.
            val manager = UserManager.getUser()
            if (manager != null && manager.isPartner) {
                priceV3Tv.visibility = View.GONE
            }
            val saleContainer = helper.getView<View>(R.id.saleContainer)
            // A null or empty sale gives 0 and hides the sales area. A value that does not parse
            // as an integer counts as 1, so the area is still shown.
            val i = if (bean.sale.isNullOrEmpty()) 0 else  try {
                Integer.parseInt(bean.sale)
            } catch (e: Exception) {
               1
            }
            if (i == 0) {
                saleContainer.visibility = View.GONE
            } else {
                saleContainer.visibility = View.VISIBLE
                if (bean.headImgs != null) {
                    // Each avatar is visible only when the list has at least that many entries.
                    // For example, two images show head1 and head2 and hide head3.
                    helper.setGone(R.id.head1, bean.headImgs.size >= 1)
                    helper.setGone(R.id.head2, bean.headImgs.size >= 2)
                    helper.setGone(R.id.head3, bean.headImgs.size >= 3)
                    // Loads run in order, so with fewer than three images the first missing index
                    // throws and is caught, leaving the earlier loads in place.
                    try {
                        ImageLoader.loadImage(bean.headImgs[0], helper.getView(R.id.head1))
                        ImageLoader.loadImage(bean.headImgs[1], helper.getView(R.id.head2))
                        ImageLoader.loadImage(bean.headImgs[2], helper.getView(R.id.head3))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
