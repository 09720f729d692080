/*
 * Each PrizeBean fills an act_item_prize row: the text views get the name and time, and loadImage
 * fills the image view from the img value.
 */
package com.dorrovio.act.adapter

import android.widget.ImageView
import app.core.impl.ui.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrovio.act.R
import com.dorrovio.act.bean.PrizeBean

/** The user's exchanged and won prizes: picture, name and time. */
class MyPrizeAdapter : BaseQuickAdapter<PrizeBean, BaseViewHolder>(R.layout.act_item_prize) {
    override fun convert(helper: BaseViewHolder, item: PrizeBean) {
        helper.setText(R.id.nameTv, item.name)
            .setText(R.id.timeTv, item.time)
        helper.getView<ImageView>(R.id.iv).loadImage(item.img)
    }
}
