/*
 * Binds a ProductBean into an adapter_product_two row with the same icon-prefixed title and
 * struck-through original price as the other product adapters, plus two labelled price tiers. The
 * coupon view is hidden for empty or excluded values. For type 2, its text becomes the coupon
 * price times ten, formatted by PriceUtil and given a different suffix. The priceV3 view is hidden
 * when the current user is a partner, and setNewData posts closeLoadAnimation 300 ms after
 * replacing the data.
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
import core.common.lib.util.PriceUtil
import app.core.impl.util.TextBuilder
import app.core.impl.util.ToastUtils.ToastHelper
import app.core.impl.util.UserManager
import java.math.BigDecimal

class ProductTwoAdapter : RecyclerAdapter<ProductBean>(R.layout.adapter_product_two) {

  override fun convert(holder: BaseViewHolder, bean: ProductBean?) {
    bean ?: return

    ImageLoader.load(bean.pic, holder.getView(R.id.picSv))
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

    holder.setText(R.id.titleTv, builder.build())
        .setText(R.id.finalPriceTv, bean.finalPrice)
        .setText(R.id.originalPriceTv, "\u00A5" + bean.originalPrice)
        .strikeThroughHolderText(R.id.originalPriceTv)

    val tvCoupon = holder.getView<TextView>(R.id.couponTv)
    val tvPriceV0 = holder.getView<TextView>(R.id.priceV0Tv)
    val tvPriceV3 = holder.getView<TextView>(R.id.priceV3Tv)
    tvCoupon.text = bean.couponPrice + StringDecoder.decode("hPHsiPvQ")

    // Only a non-empty coupon string that differs from both decoded values is shown. Visibility is
    // set in both branches on every bind.
    if (bean.couponPrice.isNullOrEmpty() || StringDecoder.decode("UQ==") == bean.couponPrice || StringDecoder.decode("UVpfXQ==") == bean.couponPrice) {
      tvCoupon.visibility = View.GONE
    } else {
      tvCoupon.visibility = View.VISIBLE
      if (bean.type == 2) {
        // For example, "0.85" times 10 gives 8.50 before formatting. A non-numeric couponPrice
        // makes the BigDecimal constructor throw, and nothing here catches it.
        tvCoupon.text = PriceUtil.format(BigDecimal(bean.couponPrice).multiply(
            BigDecimal.valueOf(10))).toString() + StringDecoder.decode("QZLl9Q==")
      } else {
        tvCoupon.text = bean.couponPrice + StringDecoder.decode("hPHsiPvQ")
      }
    }
    tvPriceV0.text = StringDecoder.decode("iNbrhd3Jt9T0RLDK") + bean.priceV0
    tvPriceV3.text = StringDecoder.decode("hPnoisnPt9T0RLDK") + bean.priceV3
    // When there is no user, or the user is not a partner, this block leaves priceV3's visibility
    // unchanged.
    UserManager.user?.let {
      if (it.isPartner) {
        tvPriceV3.visibility = View.GONE
      }
    }
    // An unparsable sale count counts as non-zero
    if (bean.sale.isNullOrEmpty() || (try {
          Integer.parseInt(bean.sale)
        } catch (e: Exception) {
          1
        }) == 0) {

    } else {
      bean.headImgs
    }
  }

  /**
   * The 300 ms post lets the base adapter finish taking the new list before closeLoadAnimation
   * runs.
   */
  override fun setNewData(data: MutableList<ProductBean>?) {
    super.setNewData(data)
    ToastHelper.handler().postDelayed({
      closeLoadAnimation()
    }, 300)
  }
}
