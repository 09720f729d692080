/*
 * Lays out jump entries as fixed-width cells, each showing an icon thumbnail, a title and a
 * description.
 */
package com.dorrovio.mall.adapter

import app.core.impl.ui.loadHolderThumb
import app.util.DisplayUtils
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.mall.R
import com.chad.library.adapter.base.BaseViewHolder

class PddCenterPlatformAdapter: RecyclerAdapter<CommonJumpBean>(R.layout.adapter_pdd_center_platform) {

    /**
     * Computed on the first bind and reused after that; 0 means not yet computed. The width is the
     * screen width minus 40dp, split into four: on a 1080 px screen at 3x density, (1080 - 120) /
     * 4 = 240 px.
     */
    var itemWidth = 0

    override fun convert(helper: BaseViewHolder, bean: CommonJumpBean) {
        if (itemWidth == 0) {
            itemWidth = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dp2px(mContext, 40f)) / 4
        }
        helper.itemView.layoutParams.width = itemWidth
        helper.loadHolderThumb(R.id.iconIv, bean.imgUrl)
        helper.setText(R.id.descTv, bean.description)
            .setText(R.id.titleTv, bean.title)
    }

}
