package com.dorrovio.user.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.user.R
import com.dorrovio.user.bean.OrderBean
import com.chad.library.adapter.base.BaseViewHolder

import app.core.StringDecoder
import app.api.ProductApi
import app.share.dialog.LoadingDialog
import app.core.impl.net.ApiClient
import app.core.impl.router.ProductNavigator
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.loadHolderImage
import app.core.impl.ui.setClickDebounced
import app.core.impl.util.TextBuilder
import app.core.impl.util.ToastUtils
import app.core.common.util.clipboard.ClipboardHelper

class OrderAdapter : RecyclerAdapter<OrderBean>(R.layout.user_item_order) {

    override fun convert(helper: BaseViewHolder, item: OrderBean?) {
        if (item != null) {
            helper.setText(R.id.dateTv, item.createTime)
                    .setText(R.id.payPriceTv, item.getPayPrice())
                    .setText(
                            R.id.titleTv, TextBuilder.of("  ")
                            .appendImage(when (item.type.toIntOrNull() ?: 2) {
                                1 -> {
                                    if (StringDecoder.decode("") == item.type) R.drawable.icon_tianmao else R.drawable.icon_taobao
                                }
                                2 -> R.drawable.icon_weipinhui
                                3 -> R.drawable.icon_jingdong
                                4 -> R.drawable.icon_pingduoduo
                                else -> R.color.white
                            })
                            .append(" ")
                            .append(item.productTitle)
                            .build()
                    )
                    .loadHolderImage(R.id.avatarIv, item.avatar)
                    .loadHolderImage(R.id.imageIv, item.pic)
                    .setText(R.id.nicknameTv, item.nickname)
                    .setText(R.id.fansTagTv, item.fansLevel)
                    .setText(R.id.orderNumTv, StringDecoder.decode("") + item.tradeId)

            val fansTagView = helper.getView<TextView>(R.id.fansTagTv)
            if (item.fansLevel.isNullOrEmpty()) {
                fansTagView.visibility = View.GONE
            } else {
                fansTagView.visibility = View.VISIBLE
            }
            //获取预估收益
            val earnView = helper.getView<TextView>(R.id.earnTv)
            if (item.isTeamOrder == 0) {
                val isFreeNum = item.isFree.toIntOrNull() ?: 0
                if (isFreeNum == 1 && item.isTeamOrder == 0) {
                    earnView.setText(StringDecoder.decode("").plus(item.returnPrice))
                } else {
                    earnView.setText(StringDecoder.decode("").plus(item.returnPrice))
                }
            } else {
                earnView.setText(StringDecoder.decode("").plus(item.returnPriceTeam))
            }

            //订单状态
            helper.setText(R.id.statusTv, item.tkStatus)
            //设置订单状态颜色
            val status = helper.getView<TextView>(R.id.statusTv)
            when (item.tkStatus) {
                StringDecoder.decode("") -> {
                    status.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    (status?.background as GradientDrawable).setStroke(2, Color.parseColor(StringDecoder.decode("")))
                    earnView.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    (earnView.background as GradientDrawable).setStroke(2, Color.parseColor(StringDecoder.decode("")))
                }
                StringDecoder.decode("") -> {
                    status.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    (status?.background as GradientDrawable).setStroke(2, Color.parseColor(StringDecoder.decode("")))
                    earnView.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    (earnView.background as GradientDrawable).setStroke(2, Color.parseColor(StringDecoder.decode("")))
                }
                StringDecoder.decode("") -> {
                    status.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    (status?.background as GradientDrawable).setStroke(2, Color.parseColor(StringDecoder.decode("")))
                    earnView.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    (earnView.background as GradientDrawable).setStroke(2, Color.parseColor(StringDecoder.decode("")))
                }
                else -> {
                    status.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    (status?.background as GradientDrawable).setStroke(2, Color.parseColor(StringDecoder.decode("")))
                    earnView.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    (earnView.background as GradientDrawable).setStroke(2, Color.parseColor(StringDecoder.decode("")))
                }
            }

            val biJiaView = helper.getView<TextView>(R.id.biJiaTv)
            if (item.isBiJia == StringDecoder.decode("")) {
                biJiaView.setTextColor(Color.parseColor(StringDecoder.decode("")))
                (biJiaView?.background as GradientDrawable).setStroke(2, Color.parseColor(StringDecoder.decode("")))
                biJiaView.visibility = View.VISIBLE
            } else {
                biJiaView.visibility = View.GONE
            }
            val invalidReasonView = helper.getView<TextView>(R.id.invalidReasonTv)
            if (item.invalidReason.isNullOrEmpty()) {
                invalidReasonView.visibility = View.GONE
            } else {
                invalidReasonView.visibility = View.VISIBLE
                invalidReasonView.setText(StringDecoder.decode("") + item.invalidReason)
            }

            val copyOrderNumView = helper.getView<View>(R.id.copyOrderNumTv)
            copyOrderNumView.setClickDebounced {
                ClipboardHelper.copy(item.tradeId)
                ToastUtils.show(StringDecoder.decode(""))
            }
            val productView = helper.getView<View>(R.id.productView)
            productView.setClickDebounced {
                if (item.isTeamOrder == 1) {
                    ToastUtils.show(StringDecoder.decode(""))
                    return@setClickDebounced
                }
                //部分类型以 goodsSign 作为商品 id，部分类型不打开详情
                var id = item.productId
                if (item.type == StringDecoder.decode("")) {
                    id = item.goodsSign
                } else if (item.type == StringDecoder.decode("")) {
                    return@setClickDebounced
                }
                val typeNum = item.type.toIntOrNull() ?: return@setClickDebounced
                val dialog = LoadingDialog(mContext)
                dialog.show()
                ApiClient.create(ProductApi::class.java)
                        .getProductDetails(id, typeNum, null)
                        .compose(Transformers.schedule())
                        .bindUntilDestroy(mContext as BaseAct)
                        .subscribe({
                            dialog.hide()
                            val data = it.data
                            if (data != null) {
                                ProductNavigator.open(mContext, data.type, data.product_id, data)
                            } else {
                                ToastUtils.show(StringDecoder.decode(""))
                            }
                        }, {
                            dialog.hide()
                            ToastUtils.show(StringDecoder.decode(""))
                        })
            }
        }
    }
}
