/*
 * Binds each jump entry to a grid cell that shows a cropped icon, a description and a title, with
 * the cell sized to a quarter of the screen width after a 40dp deduction.
 */
package com.dorrovio.mall.adapter

import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.mall.R
import com.chad.library.adapter.base.BaseViewHolder
import app.core.impl.util.ImageLoader
import app.util.DisplayUtils

class JdCenterPlatformAdapter : RecyclerAdapter<CommonJumpBean>(R.layout.adapter_jd_center_platform) {

    private var itemWidth: Int = 0

    override fun convert(holder: BaseViewHolder, data: CommonJumpBean) {
        if (itemWidth == 0) {
            // The width is computed only on the first bind and then reused. For example, a 1080px
            // screen at 3x density gives (1080 - 120) / 4 = 240px.
            itemWidth = (DisplayUtils.getScreenWidth(mContext)
                    - DisplayUtils.dpToPx(mContext, 40f)) / 4
        }
        holder.itemView.layoutParams.width = itemWidth

        ImageLoader.loadCropped(data.imgUrl, holder.getView(R.id.iconIv))
        holder.setText(R.id.descTv, data.description)
                .setText(R.id.titleTv, data.title)
    }
}
