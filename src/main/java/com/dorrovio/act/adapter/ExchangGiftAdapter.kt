/*
 * BaseQuickAdapter inflates act_item_gift for each row and calls convert to fill it from the
 * ExGiftBean at that position.
 */
package com.dorrovio.act.adapter

import android.widget.ImageView
import app.core.impl.ui.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrovio.act.R
import com.dorrovio.act.bean.ExGiftBean

/** The exchange screen's gift grid: each gift's picture, name and price in coins. */
class ExchangGiftAdapter : BaseQuickAdapter<ExGiftBean, BaseViewHolder>(R.layout.act_item_gift) {
    override fun convert(helper: BaseViewHolder, item: ExGiftBean) {
        helper.setText(R.id.titleTv, item.name)
            .setText(R.id.numTv, item.coin)
        // The picture comes from the gift's ico value through the shared loadImage helper.
        helper.getView<ImageView>(R.id.iv).loadImage(item.ico)
    }
}
