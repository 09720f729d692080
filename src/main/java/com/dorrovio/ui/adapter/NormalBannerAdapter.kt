/*
 * Shows each banner item, which is a string, in the row's image view through
 * ImageLoader.displayDefault.
 */
package com.dorrovio.ui.adapter

import android.widget.ImageView
import app.core.impl.util.ImageLoader
import com.dorrovio.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NormalBannerAdapter : RecyclerAdapter<String>(R.layout.item_normal_banner) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        ImageLoader.displayDefault(item, helper.getView<ImageView>(R.id.iv))
    }
}
