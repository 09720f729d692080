/*
 * Binds each notification bean to a row, showing the formatted creation time, title, content and
 * remark.
 */
package com.dorrovio.ntf.activity.adapter

import app.core.impl.util.DateFormatter
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.ntf.NtfInfoBean
import com.dorrovio.ntf.R
import com.chad.library.adapter.base.BaseViewHolder

class NtfOrderAdapter : RecyclerAdapter<NtfInfoBean>(R.layout.adapter_ntf_order) {
    override fun convert(helper: BaseViewHolder, item: NtfInfoBean?) {
        // A null item skips binding entirely, and no view is changed.
        item?.let {
            helper
                .setText(R.id.dateTv, DateFormatter.format(item.createTime))
                .setText(R.id.titleTv, item.sendTitle)
                .setText(R.id.contentTv, item.sendContent)
                .setText(R.id.descTv, item.remark)
                .setGone(R.id.descTv, !item.remark.isNullOrEmpty())
        }
    }
}
