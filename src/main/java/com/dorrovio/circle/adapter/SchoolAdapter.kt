/*
 * Binds each CommonJumpBean row of the school list: image, title, formatted create time, like
 * count and view count are written, and the like view is checked when is_like is 1. Debounced like
 * and share click actions are attached, and adapterContext lets those actions reach the adapter's
 * context.
 */
package com.dorrovio.circle.adapter

import android.view.View
import android.widget.CheckedTextView
import app.core.StringDecoder
import app.core.impl.util.DateFormatter
import app.core.impl.ui.loadHolderImage
import app.core.impl.ui.setClickDebounced
import com.dorrovio.circle.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.chad.library.adapter.base.BaseViewHolder

class SchoolAdapter : RecyclerAdapter<CommonJumpBean>(R.layout.college_item_school) {
    // exposes the protected context to the click handlers of this adapter
    internal val adapterContext get() = mContext

    override fun convert(helper: BaseViewHolder, item: CommonJumpBean?) {
        item?.let {
            loadHolderImage(helper, R.id.imageIv, item.imgUrl)
                    .setText(R.id.titleTv, item.title)
                    .setText(R.id.createTimeTv, DateFormatter.format(item.createTime))
                    .setText(R.id.upTv, "${item.like_num}")
                    .setText(R.id.scanTv, "${item.view_num}" + StringDecoder.decode("hc7ViMTauszIgMvP"))
            // The checked state is reset on every bind, so a recycled view never keeps the
            // previous row's like state.
            val tv = helper.getView<CheckedTextView>(R.id.upTv)
            tv.isChecked = item.is_like == 1
            // The action receives this row's holder and view, so after a like it updates the count
            // and checked state in place.
            setClickDebounced(tv, LikeClick(item, tv, this, helper, item))
            val shareIv: View = helper.getView(R.id.shareIv)
            setClickDebounced(shareIv, ShareClick(item, this, helper, item))
        }
    }
}
