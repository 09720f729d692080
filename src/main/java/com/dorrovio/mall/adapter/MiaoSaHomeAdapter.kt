/*
 * Binds each ProductBean to a product card showing its image, title, coupon, final price,
 * estimated price, struck-through original price and sales count. The adapter-wide checked flag
 * then styles the sales view the same way on every row. When the flag is true the text turns
 * red-toned; when false the sales text set above is replaced by a fixed label and greyed.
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

class MiaoSaHomeAdapter :RecyclerAdapter<ProductBean>(R.layout.mall_adapter_home_miaosha){

    /**
     * Shared by all rows and read only during binding, so rows already on screen show a new value
     * only after they are rebound.
     */
    var checked:Boolean=true


    override fun convert(helper: BaseViewHolder, bean: ProductBean?) {
        if (bean != null) {
            helper.loadHolderImage(R.id.picIv, bean.pic)
                .setText(R.id.titleTv,bean.title)
                .setText(R.id.couponTv,bean.couponPrice + StringDecoder.decode("hPHsiPvQ"))
                .setText(R.id.finalPriceTv,bean.finalPrice)
                .setText(R.id.estimateTv,StringDecoder.decode("iNbrhd3Jt9T0RLDK") + bean.priceV0)
                .setText(R.id.originalPriceTv,"\u00a5" + bean.originalPrice)
                .setText(R.id.saleTv,StringDecoder.decode("hMPdi/nKfw==") + bean.sale).strikeThroughHolderText(R.id.originalPriceTv)

        }
        // Runs even when bean is null, so the checked state and colour are applied to every row.
        helper.getView<CheckedTextView>(R.id.saleTv).isChecked=checked
        if(checked){
            helper.setTextColor(R.id.saleTv,ResourceUtils.getColor(R.color.ff3c))
        }else{
            helper.setText(R.id.saleTv,StringDecoder.decode("hMPdi/nKb4XV0g==")).
            setTextColor(R.id.saleTv,ResourceUtils.getColor(R.color.text_gray9))
        }

    }

}
