/*
 * Shows each image url as a picture stretched to the full screen width, with its height following
 * the image's own aspect ratio. For each bound row, convert tags the ImageView with its url and
 * asks Glide for the drawable. The callback sizes and fills the view only if the tag still equals
 * that url, so a recycled row does not get a stale picture.
 */
package com.dorrovio.mall.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.DisplayUtils
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.mall.R
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GoodsDetailAdapter : RecyclerAdapter<String>(R.layout.mall_item_goods_detail) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.run {
            val mSimpleDraweeView = getView<ImageView>(R.id.mSimpleDraweeView)
            mSimpleDraweeView.tag = item
            Glide.with(mContext)
                .load(item)
                .into(object : CustomTarget<Drawable?>() {

                    // Height is the screen width times intrinsic height over intrinsic width. For
                    // example, a 1080 px screen and an 800x1200 image give 1080 * 1200 / 800 =
                    // 1620 px.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        // The view may have been recycled for another url while loading
                        if (mSimpleDraweeView.tag != null && mSimpleDraweeView.tag as String == item) {
                            val width = DisplayUtils.getScreenWidth(mContext)
                            val height =
                                width.toFloat() * resource.intrinsicHeight / resource.intrinsicWidth
                            val layoutParams = mSimpleDraweeView.layoutParams
                            layoutParams.height = height.toInt()
                            layoutParams.width = width
                            mSimpleDraweeView.setImageDrawable(resource)
                        }
                    }

                    // Nothing is released here, so the view keeps the last drawable it was given.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                })
        }
    }

}
