/*
 * Binds a withdrawal record row: date, title, content, and a feedback line. The feedback line is
 * visible only when feedback is neither null nor blank.
 */
package com.dorrovio.ui.adapter

import com.dorrovio.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.IncomeNoticeBean
import com.chad.library.adapter.base.BaseViewHolder

class WhitdrawRecordAdapter : RecyclerAdapter<IncomeNoticeBean>(R.layout.adapter_withdraw_record) {
    override fun convert(holder: BaseViewHolder, item: IncomeNoticeBean?) {
        item?.run {
            holder.setText(R.id.dateTv, created_at)
                    .setText(R.id.titleTv,title)
                    .setText(R.id.contentTv,content)
                    .setText(R.id.descTv, feedback)
                    .setGone(R.id.descTv,!feedback.isNullOrBlank())
        }
    }
}
