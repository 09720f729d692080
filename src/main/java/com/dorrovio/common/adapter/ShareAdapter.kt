/*
 * Shows each Pair as a share item, using second as the image resource id and first as the
 * description text.
 */
package com.dorrovio.common.adapter

import com.dorrovio.common.R
import com.chad.library.adapter.base.BaseViewHolder

class ShareAdapter : RecyclerAdapter<Pair<String, Int>>(R.layout.item_share) {

  override fun convert(holder: BaseViewHolder, pair: Pair<String, Int>) {
    holder.setImageResource(R.id.imageIv, pair.second)
        .setText(R.id.descTv, pair.first)
  }
}
