/*
 * Binds each ProductBean to a product card with an action label, filling the same image, title,
 * price and sales fields as the home variant. The adapter-wide checked flag then decides the look
 * of both the sales view and joinTv for every row. True gives a red gradient button and red sales
 * text. False swaps in a green button, a different label and a fixed grey sales text.
 */
package com.dorrovio.mall.adapter

import android.widget.CheckedTextView
import app.core.StringDecoder
import app.core.impl.ui.loadHolderImage
import app.core.impl.ui.strikeThroughHolderText
import app.util.ResourceUtils
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.mall.R
import com.chad.library.adapter.base.BaseViewHolder

class MiaoshaAdapter : RecyclerAdapter<ProductBean>(R.layout.mall_adapter_miaosha) {

    /**
     * One value for the whole list, read on each bind, so changing it affects rows only as they
     * are rebound.
     */
    var checked: Boolean = true

    override fun convert(helper: BaseViewHolder, bean: ProductBean?) {
        if (bean != null) {
            helper.loadHolderImage(R.id.picIv, bean.pic)
                .setText(R.id.titleTv, bean.title)
                .setText(R.id.couponTv, bean.couponPrice + StringDecoder.decode("hPHsiPvQ"))
                .setText(R.id.finalPriceTv, bean.finalPrice)
                .setText(R.id.estimateTv, StringDecoder.decode("iNbrhd3Jt9T0RLDK") + bean.priceV0)
                .setText(R.id.originalPriceTv, "\u00a5" + bean.originalPrice)
                .setText(R.id.saleTv, StringDecoder.decode("hMPdi/nKfw==") + bean.sale)
                .strikeThroughHolderText(R.id.originalPriceTv)

        }
        // Applied outside the null check, so the styling below also reaches rows whose bean is
        // null.
        helper.getView<CheckedTextView>(R.id.saleTv).isChecked = checked
        if (checked) {
            // Both branches set joinTv's background, text colour and text, so a recycled row never
            // keeps the other state's button.
            helper.setBackgroundRes(R.id.joinTv, R.drawable.mall_shape_red_radius_gradient)
                .setTextColor(R.id.joinTv, ResourceUtils.getColor(R.color.white))
                .setTextColor(R.id.saleTv, ResourceUtils.getColor(R.color.ff3c))
                .setText(R.id.joinTv, StringDecoder.decode("iN3DicviuevM"))
        } else {
            // The sales text written from the bean above is overwritten here, so in this state the
            // count is not shown.
            helper.setText(R.id.saleTv, StringDecoder.decode("hMPdi/nKb4XV0g=="))
                .setTextColor(R.id.joinTv, ResourceUtils.getColor(R.color.white))
                .setBackgroundRes(R.id.joinTv, R.drawable.mall_shape_green_radius40)
                .setText(R.id.joinTv, StringDecoder.decode("hPnciMPuut3ugvjN"))
                .setTextColor(R.id.saleTv, ResourceUtils.getColor(R.color.text_gray9))

        }

    }

}
