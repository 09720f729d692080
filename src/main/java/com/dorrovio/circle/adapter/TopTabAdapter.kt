/*
 * Shows each tab title in a CheckedTextView that is checked only at the adapter position equal to
 * selectedPosition.
 */
package com.dorrovio.circle.adapter

import android.widget.CheckedTextView
import com.dorrovio.circle.R
import com.dorrovio.circle.bean.CircleTypeBean
import com.dorrovio.common.adapter.RecyclerAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TopTabAdapter : RecyclerAdapter<CircleTypeBean>(R.layout.college_adapter_item_top_tab) {

    /**
     * This value is read only while a row is bound, so rows already on screen keep their old
     * checked state until they are rebound.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, bean: CircleTypeBean?) {
        bean ?: return

        val ctv = holder.getView<CheckedTextView>(R.id.remarkCtv)
        ctv.text = bean.title
        ctv.isChecked = selectedPosition == holder.adapterPosition
    }

}
