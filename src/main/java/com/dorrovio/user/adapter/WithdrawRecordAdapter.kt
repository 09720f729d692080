package com.dorrovio.user.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.user.R
import com.dorrovio.user.bean.WithDrawHistoryBean
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ResourceUtils
import app.core.impl.util.DateFormatter as DateUtil
import app.core.StringDecoder

class WithdrawRecordAdapter : RecyclerAdapter<WithDrawHistoryBean>(R.layout.user_item_withdraw_record) {
    override fun convert(helper: BaseViewHolder, bean: WithDrawHistoryBean?) {
        bean?.let { it ->
            //提现状态
            val statusTv = helper.getView<TextView>(R.id.statusTv)
            //金额
            val titleTv = helper.getView<TextView>(R.id.titleTv)
            //时间
            val timeTv = helper.getView<TextView>(R.id.timeTv)
            //驳回原因
            val refusedTv = helper.getView<TextView>(R.id.refusedWhy)
            when (it.status) {
                StringDecoder.decode("") -> {
                    statusTv.text = StringDecoder.decode("")
                    titleTv.text = StringDecoder.decode("") + it.money
                    timeTv.text = StringDecoder.decode("") + DateUtil.formatDateTime(it.createdAt)
                    refusedTv.visibility = View.GONE
                }
                StringDecoder.decode("") -> {
                    statusTv.text = StringDecoder.decode("")
                    statusTv.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    titleTv.text = StringDecoder.decode("") + it.money
                    timeTv.text = StringDecoder.decode("") + DateUtil.formatDateTime(it.createdAt)
                    refusedTv.visibility = View.VISIBLE
                    refusedTv.setTextColor(ResourceUtils.getColor(R.color.text_gray9))
                    refusedTv.text = StringDecoder.decode("") + DateUtil.formatDateTime(it.updatedAt)
                }
                StringDecoder.decode("") -> {
                    statusTv.text = StringDecoder.decode("")
                    titleTv.text = StringDecoder.decode("") + it.money
                    timeTv.text = StringDecoder.decode("") + DateUtil.formatDateTime(it.createdAt)
                    refusedTv.visibility = View.VISIBLE
                    refusedTv.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    refusedTv.text = StringDecoder.decode("") + it.feedback
                }
            }
        }
    }
}
