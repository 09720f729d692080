/*
 * Binds a jump entry with its title and an icon loaded from imgUrl using ImageLoader's fade-in
 * display.
 */
package com.dorrovio.ui.adapter

import android.widget.ImageView
import app.core.impl.util.ImageLoader
import com.dorrovio.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.chad.library.adapter.base.BaseViewHolder

class WelfareAdapter : RecyclerAdapter<CommonJumpBean>(R.layout.item_welfare) {
    override fun convert(helper: BaseViewHolder, item: CommonJumpBean?) {
        item?.run {
            helper.setText(R.id.titleTv,title)
            ImageLoader.displayWithFade(imgUrl,helper.getView<ImageView>(R.id.iconIv))
        }
    }
}
