/*
 * Binds each GoodGoodsBean row: the publisher name, time, share count and text go into their
 * views, the publisher logo is loaded into the photo view, and a click action is attached to the
 * share count.
 */
package com.dorrovio.circle.adapter

import app.core.impl.util.AppConfig
import app.core.impl.util.UserManager
import app.core.impl.ui.loadHolderImage
import app.core.impl.ui.setHolderClickListener
import com.dorrovio.circle.R
import com.dorrovio.circle.bean.GoodGoodsBean
import com.dorrovio.circle.view.ImageNineGridView
import com.dorrovio.common.adapter.RecyclerAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodGoodsSpecialAdapter : RecyclerAdapter<GoodGoodsBean>(R.layout.college_item_hhzc) {
    override fun convert(helper: BaseViewHolder, item: GoodGoodsBean?) {
        item?.let {
            val nineGridLayout = helper.getView<ImageNineGridView>(R.id.nineGridLayout)
            if (AppConfig.loginState.isLoggedIn()) {
                val taobaoAdzoneId = UserManager.user!!.taobaoAdzoneId
                if (taobaoAdzoneId.isNullOrBlank()) {
                }
            }
            // Each setText returns the holder, so the chain hands one holder to loadHolderImage,
            // and its result then receives the share-count click listener.
            loadHolderImage(helper.setText(R.id.nickNameTv, item.publisher_name)
                    .setText(R.id.timeTv, item.time)
                    .setText(R.id.shareNumTv, item.share_num)
                    .setText(R.id.titleTv, item.text), R.id.photoIv, item.publisher_logo)
                    .setHolderClickListener(R.id.shareNumTv, NoOpAction)

        }
    }
}
