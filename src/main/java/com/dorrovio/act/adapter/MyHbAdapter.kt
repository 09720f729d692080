/*
 * Reuses the act_item_record row layout, putting the money value in the slot MyFlbAdapter uses for
 * coins.
 */
package com.dorrovio.act.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrovio.act.R
import com.dorrovio.act.bean.MyhbBean

/** The user's red packets: what each was for, its money and time. */
class MyHbAdapter : BaseQuickAdapter<MyhbBean, BaseViewHolder>(R.layout.act_item_record) {
    /**
     * Rows are rebound as the list scrolls, so convert must set every field each time.
     */
    override fun convert(helper: BaseViewHolder, item: MyhbBean) {
        helper.setText(R.id.titleTv, item.title)
            .setText(R.id.numTv, item.money)
            .setText(R.id.timeTv, item.time)
    }
}
