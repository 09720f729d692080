package com.dorrovio.user.adapter

import app.core.StringDecoder
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.user.R
import com.dorrovio.user.bean.OrderResultBean
import com.chad.library.adapter.base.BaseViewHolder

class IncomeAdapter :
    RecyclerAdapter<OrderResultBean>(R.layout.user_adapter_income) {

    override fun convert(helper: BaseViewHolder, bean: OrderResultBean?) {
        if (bean != null) {
            helper
                .setText(
                    R.id.descTv,
                    when (bean.shop_platform) {
                        1 -> StringDecoder.decode("")
                        2 -> StringDecoder.decode("")
                        3 -> StringDecoder.decode("")
                        4 -> StringDecoder.decode("")
                        else -> StringDecoder.decode("")
                    }
                )
                .setText(R.id.orderNumTv, bean.order_count.toString())
                .setText(R.id.priceTv, StringDecoder.decode("") + bean.total_rebate)
        }
    }

}
