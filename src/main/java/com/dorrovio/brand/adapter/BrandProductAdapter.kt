package com.dorrovio.brand.adapter

import android.view.View
import android.widget.TextView
import com.dorrovio.brand.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.product.ProductBean
import com.chad.library.adapter.base.BaseViewHolder
import app.core.StringDecoder
import app.core.impl.ui.loadHolderImage

class BrandProductAdapter: RecyclerAdapter<ProductBean>(R.layout.adapter_brand_product) {
    override fun convert(helper: BaseViewHolder, bean: ProductBean?) {
        bean?.let {
            helper.loadHolderImage(R.id.picIv, bean.pic)
                    .setText(R.id.titleTv, bean.title)
                    .setText(R.id.couponTv, bean.couponPrice + StringDecoder.decode(""))
                    .setText(R.id.finalPriceTv, bean.finalPrice)
                    .setText(R.id.estimateTv, StringDecoder.decode("") + bean.priceV0)

            val couponTv = helper.getView<TextView>(com.dorrovio.common.R.id.couponTv)
            if (bean.couponPrice == StringDecoder.decode("")) {
                couponTv.visibility = View.GONE
            } else {
                couponTv.visibility = View.VISIBLE
            }
        }
    }
}
