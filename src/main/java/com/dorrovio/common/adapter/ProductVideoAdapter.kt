/*
 * Binds a ProductBean into an adapter_product_video row: an icon-prefixed title, the final,
 * struck-through original, coupon and sale texts, and two labelled price tiers. Unlike the other
 * product adapters, this one hides the coupon view only when couponPrice is null or empty. priceV3
 * is hidden for partner users, and setNewData posts closeLoadAnimation 300 ms after the base
 * adapter takes the new list.
 */
package com.dorrovio.common.adapter

import android.view.View
import android.widget.TextView
import app.core.impl.ui.strikeThroughHolderText
import com.dorrovio.common.R
import com.dorrovio.common.bean.product.ProductBean
import com.chad.library.adapter.base.BaseViewHolder
import app.core.StringDecoder
import app.core.impl.util.ImageLoader
import app.core.impl.util.TextBuilder
import app.core.impl.util.ToastUtils.ToastHelper
import app.core.impl.util.UserManager

class ProductVideoAdapter : RecyclerAdapter<ProductBean>(R.layout.adapter_product_video) {

  override fun convert(holder: BaseViewHolder, bean: ProductBean?) {
    bean?: return
    ImageLoader.load(bean.pic, holder.getView(R.id.picSv))
    // Types outside 1..4 leave the title without an icon. For type 1, a null shopType takes the
    // second icon.
    val builder = TextBuilder.create("  ").also {
      when (bean.type) {
        1 -> {
          if (StringDecoder.decode("hNDGiv/D") == bean.shopType)
            it.addIcon(R.drawable.icon_tianmao)
          else it.addIcon(R.drawable.icon_taobao)
        }
        2 -> it.addIcon(R.drawable.icon_weipinhui)
        3 -> it.addIcon(R.drawable.icon_jingdong)
        4 -> it.addIcon(R.drawable.icon_pingduoduo)
        else -> it
      }
    }
    builder.append(" ")
    builder.append(bean.title)

    // Coupon text is hidden when there is no coupon price.
    holder.setText(R.id.titleTv, builder.build())
        .setText(R.id.finalPriceTv, bean.finalPrice)
        .setText(R.id.couponTv, bean.couponPrice + StringDecoder.decode("hPHsiPvQ"))
        .setText(R.id.originalPriceTv, "\u00A5" + bean.originalPrice)
        .strikeThroughHolderText(R.id.originalPriceTv)
        .setText(R.id.saleTv, StringDecoder.decode("hMPdiOfGfw==") + bean.sale)
    // Because this runs on every bind and covers both cases, a recycled row does not keep an
    // earlier visibility.
    holder.getView<View>(R.id.couponTv).visibility =
        if (bean.couponPrice.isNullOrEmpty()) View.GONE else View.VISIBLE

    val tvPriceV0 = holder.getView<TextView>(R.id.priceV0Tv)
    val tvPriceV3 = holder.getView<TextView>(R.id.priceV3Tv)
    tvPriceV0.text = StringDecoder.decode("iNbrhd3Jt9T0RLDK") + bean.priceV0
    tvPriceV3.text = StringDecoder.decode("hPnoisnPt9T0RLDK") + bean.priceV3

    // A null user leaves priceV3 as it was.
    UserManager.user?.let {
      if (it.isPartner) {
        tvPriceV3.visibility = View.GONE
      }
    }
  }

  override fun setNewData(data: MutableList<ProductBean>?) {
    super.setNewData(data)
    ToastHelper.handler().postDelayed({
      closeLoadAnimation()
    }, 300)
  }
}
