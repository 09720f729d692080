/*
 * Binds each FunHairRingBean row to its layout, loading the thumbnail into the image view and
 * writing the title, time and description texts.
 */
package com.dorrovio.circle.adapter

import android.widget.ImageView
import app.core.impl.util.ImageLoader
import com.dorrovio.circle.R
import com.dorrovio.circle.bean.FunHairRingBean
import com.dorrovio.common.adapter.RecyclerAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FunHairRingAdapter : RecyclerAdapter<FunHairRingBean>(R.layout.college_item_fun_hair_ring) {
    override fun convert(helper: BaseViewHolder, item: FunHairRingBean?) {
        // A null item sets nothing, so the recycled row keeps whatever the previous binding
        // showed.
        item?.let {
            ImageLoader.loadThumb(item.thum, helper.getView<ImageView>(R.id.imageIv))
            helper.setText(R.id.titleTv, item.title)
                    .setText(R.id.timeTv, item.time)
                    .setText(R.id.descTv, item.desc)
        }
    }
}
