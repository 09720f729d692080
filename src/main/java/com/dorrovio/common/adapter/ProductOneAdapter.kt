/*
 * Binds each ProductBean into an adapter_product_one row. convert loads the picture, builds a
 * title prefixed with an icon chosen by the product type, and fills the price, coupon and sale
 * views from the bean's string fields. setNewData hands the list to the base adapter and then
 * posts closeLoadAnimation on the ToastHelper handler 300 ms later.
 */
package com.dorrovio.common.adapter

import android.text.TextUtils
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

class ProductOneAdapter : RecyclerAdapter<ProductBean>(R.layout.adapter_product_one) {
  var loadAnimation = false

  override fun convert(holder: BaseViewHolder, bean: ProductBean?) {
    // A null item is skipped, so nothing in the row is rebound for it.
    bean ?: return

    ImageLoader.load(bean.pic, holder.getView(R.id.picSv))
    // The builder starts with two spaces, and each type adds at most one icon before a space and
    // the title are appended. Types outside 1..4 add no icon, and that else branch only yields the
    // builder.
    val builder = TextBuilder.create("  ").also {
      when (bean.type) {
        1 -> {
          // The decoded value is on the left of the comparison, so a null shopType simply takes
          // the second icon.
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

    // The holder setters return the holder, which lets these calls chain.
    holder.setText(R.id.titleTv, builder.build())
        .setText(R.id.finalPriceTv, bean.finalPrice)
        .setText(R.id.couponTv, bean.couponPrice + StringDecoder.decode("hPHsiPvQ"))
        .strikeThroughHolderText(R.id.originalPriceTv)
        .setText(R.id.saleTv, StringDecoder.decode("hMPdiOfGfw==") + bean.sale)

    val tvOriginalPrice = holder.getView<TextView>(R.id.originalPriceTv)
    val tvPriceV0 = holder.getView<TextView>(R.id.priceV0Tv)
    val tvCoupon = holder.getView<TextView>(R.id.couponTv)

    tvOriginalPrice.text = "\u00A5" + bean.originalPrice
    tvPriceV0.text = StringDecoder.decode("iNbrhd3Jt9T0RLDK") + bean.priceV0
    tvCoupon.text = bean.couponPrice + StringDecoder.decode("hPHsiPvQ")

    // The coupon view is made visible for a usable coupon value and hidden for empty or excluded
    // coupon values, so a recycled row does not keep its earlier visibility.
    if (!TextUtils.isEmpty(bean.couponPrice) && StringDecoder.decode("UQ==") != bean.couponPrice && StringDecoder.decode("UVpfXQ==") != bean.couponPrice) {
      tvCoupon.visibility = View.VISIBLE
    } else {
      tvCoupon.visibility = View.GONE
    }

    // This only affects how the struck-through original price is drawn, not its text.
    tvOriginalPrice.paint.isAntiAlias = true
    tvPriceV0.text = StringDecoder.decode("iNbrhd3Jt9T0RLDK") + bean.priceV0
  }

  /**
   * Because the call is posted with a delay, closeLoadAnimation runs on the handler's thread after
   * setNewData has returned, not during it.
   */
  override fun setNewData(data: MutableList<ProductBean>?) {
    super.setNewData(data)
    ToastHelper.handler().postDelayed({
      closeLoadAnimation()
    }, 300)
  }
}
