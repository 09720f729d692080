package com.dorrovio.user.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import app.core.StringDecoder
import app.util.ResourceUtils
import app.util.DisplayUtils
import app.core.impl.util.TextBuilder
import app.core.impl.util.UserManager
import app.core.impl.ui.loadHolderImage
import app.core.impl.ui.strikeThroughAt
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.user.R
import com.chad.library.adapter.base.BaseViewHolder

class FavoriteAdapter :
    RecyclerAdapter<ProductBean>(R.layout.user_adapter_favorite) {

    var emptyListener: ((Boolean) -> Unit)? = null

    /***
     * 是否内缩
     */
    var indented: Boolean = false

    val itemWidth: Int by lazy {
        val widthPixels = mContext.resources.displayMetrics.widthPixels
        val padding = DisplayUtils.dpToPx(mContext, 15f).toInt()
        if (indented) {
            (widthPixels - padding * 2 + DisplayUtils.dpToPx(mContext, 10f).toInt()) / 2
        } else {
            (widthPixels - padding * 2) / 2
        }
    }

    fun isAllSelected() = data.all {
        it.isSelect
    }

    override fun setNewData(data: MutableList<ProductBean>?) {
        super.setNewData(data)
        emptyListener?.invoke(data.isNullOrEmpty())
    }

    override fun convert(helper: BaseViewHolder, bean: ProductBean?) {
        val mainView = helper.getView<View>(R.id.mainView)
        val parentView = helper.getView<View>(R.id.parentView)
        mainView.layoutParams.width = itemWidth
        val checkTv = helper.getView<CheckedTextView>(R.id.checkCtv)
        val layoutParams = checkTv.layoutParams as ViewGroup.MarginLayoutParams
        if (indented) {
            parentView.layoutParams.width =
                itemWidth + DisplayUtils.dpToPx(mContext, 25f).toInt()
            layoutParams.setMargins(
                DisplayUtils.dpToPx(mContext, 10f).toInt(),
                0, 0, 0
            )
        } else {
            parentView.layoutParams.width = itemWidth
            layoutParams.setMargins(
                DisplayUtils.dpToPx(mContext, -15f).toInt(),
                0, 0, 0
            )
        }
        if (bean != null) {
            val redColor = ResourceUtils.getColor(R.color.red)
            val grayColor = ResourceUtils.getColor(R.color.text_gray9)
            if (bean.isValid == 1) {
                helper.setTextColor(R.id.rmbTv, redColor)
                helper.setTextColor(R.id.finalPriceTv, redColor)
                helper.setVisible(R.id.invalidTv, false)
            } else {
                helper.setTextColor(R.id.rmbTv, grayColor)
                helper.setTextColor(R.id.finalPriceTv, grayColor)
                helper.setVisible(R.id.invalidTv, true)
            }
            checkTv.isChecked = bean.isSelect
            val span = TextBuilder.of("  ")
            when (bean.type) {
                1 -> {
                    if (StringDecoder.decode("") == bean.shopType) {
                        span.appendImage(R.drawable.icon_tianmao)
                    } else {
                        span.appendImage(R.drawable.icon_taobao)
                    }
                }
                2 -> {
                    span.appendImage(R.drawable.icon_weipinhui)
                }
                3 -> {
                    span.appendImage(R.drawable.icon_jingdong)
                }
                4 -> {
                    span.appendImage(R.drawable.icon_pingduoduo)
                }
            }
            span.append(" ")
            span.append(bean.title)
            val holder = helper
                .setText(R.id.titleTv, span.build())
                .setText(R.id.finalPriceTv, bean.finalPrice)
                .setText(R.id.couponTv, bean.couponPrice + StringDecoder.decode(""))
                .setText(R.id.originalPriceTv, "¥${bean.originalPrice}")
            holder.loadHolderImage(R.id.picIv, bean.pic)
            holder.strikeThroughAt(R.id.originalPriceTv)
            holder.setText(R.id.saleTv, bean.sale.toString() + StringDecoder.decode(""))
            val couponTv = helper.getView<TextView>(R.id.couponTv)
            if (!TextUtils.isEmpty(bean.couponPrice) &&
                StringDecoder.decode("") != bean.couponPrice &&
                StringDecoder.decode("") != bean.couponPrice
            ) {
                couponTv.visibility = View.VISIBLE
            } else {
                couponTv.visibility = View.GONE
            }
            val priceV0Tv = helper.getView<TextView>(R.id.priceV0Tv)
            val priceV3Tv = helper.getView<TextView>(R.id.priceV3Tv)
            priceV0Tv.text = StringDecoder.decode("") + bean.priceV0
            priceV3Tv.text = StringDecoder.decode("") + bean.priceV3
            val user = UserManager.getUser()
            if (user?.isPartner == true) {
                priceV3Tv.visibility = View.GONE
            }
        }
    }

    fun setOnEmptyListener(listener: (Boolean) -> Unit) {
        emptyListener = listener
    }

}
