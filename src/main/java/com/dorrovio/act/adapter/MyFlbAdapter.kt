/*
 * Each MyFlbBean fills one act_item_record row through convert. The chained setText calls work
 * because each call returns the same holder.
 */
package com.dorrovio.act.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrovio.act.R
import com.dorrovio.act.bean.MyFlbBean

/** The user's welfare-coin history: what each change was for, the coins and the time. */
class MyFlbAdapter : BaseQuickAdapter<MyFlbBean, BaseViewHolder>(R.layout.act_item_record) {
    override fun convert(helper: BaseViewHolder, item: MyFlbBean) {
        helper.setText(R.id.titleTv, item.title)
            .setText(R.id.numTv, item.coin)
            .setText(R.id.timeTv, item.time)
    }
}
