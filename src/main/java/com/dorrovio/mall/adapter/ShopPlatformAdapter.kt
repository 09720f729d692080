/*
 * Binds each jump entry to a cell one fifth of the screen wide, showing its icon and title, and
 * showing the description only when it has visible text.
 */
package com.dorrovio.mall.adapter

import android.view.View
import android.widget.TextView
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.mall.R
import com.chad.library.adapter.base.BaseViewHolder
import app.core.impl.ui.loadHolderImage
import app.util.DisplayUtils

class ShopPlatformAdapter : RecyclerAdapter<CommonJumpBean>(R.layout.item_shop_platform) {

    private var itemWidth: Int = 0

    override fun convert(holder: BaseViewHolder, data: CommonJumpBean) {
        // The width is cached after the first bind; for example, a 1080px screen gives 216px per
        // cell.
        if (itemWidth == 0) {
            itemWidth = DisplayUtils.getScreenWidth(mContext) / 5
        }
        holder.itemView.layoutParams.width = itemWidth

        loadHolderImage(holder, R.id.iconIv, data.imgUrl)
        holder.setText(R.id.titleTv, data.title)
        val descTv = holder.getView<TextView>(R.id.descTv)
        val description = data.description
        // Null, empty or whitespace-only text hides the view with GONE so it takes no space.
        // VISIBLE is set again in the other branch because a recycled holder may still be hidden.
        if (description == null || description.isBlank()) {
            descTv.visibility = View.GONE
        } else {
            descTv.visibility = View.VISIBLE
            descTv.text = data.description
        }
    }
}
