package com.dorrovio.brand.adapter

import android.graphics.Color
import android.widget.TextView
import com.dorrovio.brand.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.product.BrandInfo
import com.chad.library.adapter.base.BaseViewHolder
import app.core.StringDecoder
import app.core.impl.ui.loadHolderThumb

class BrandHotAdapter: RecyclerAdapter<BrandInfo>(R.layout.adapter_brand_hot) {

    override fun convert(helper: BaseViewHolder, bean: BrandInfo?) {
        bean?.let {
            helper.setText(R.id.hotTitleTv,bean.title)
                    .setText(R.id.titleMinTv,bean.titleMin)
                    .loadHolderThumb(R.id.hotItemUrlIv,bean.imgUrl)
                    .loadHolderThumb(R.id.hotLogoIv,bean.logo)
        }
        val textView = helper.getView<TextView>(R.id.titleMinTv)
        when(helper.adapterPosition%5) {
            0 -> textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            1 -> textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            2 -> textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            3 -> textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            4 -> textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            5 -> textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }

    }
}
