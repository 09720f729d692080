package com.dorrovio.user.adapter

import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.settlement.AccountHistoryBean
import com.dorrovio.user.R
import com.chad.library.adapter.base.BaseViewHolder

import app.core.StringDecoder
import app.core.impl.util.DateFormatter

class SettlementRecordAdapter : RecyclerAdapter<AccountHistoryBean>(R.layout.user_adapter_settlement_record) {
    override fun convert(helper: BaseViewHolder, item: AccountHistoryBean?) {
        if (item != null) {
            helper.setText(R.id.settlementTimeTv, StringDecoder.decode("") + DateFormatter.format(item.createdAt))
                    .setText(R.id.settlementMonthTv, StringDecoder.decode("") + item.settlementTime)
                    .setText(R.id.dzMoneyTv, StringDecoder.decode("") + (item.actualAmountReceived ?: StringDecoder.decode("")))
                    .setText(R.id.orderMoneyTv, StringDecoder.decode("") + (item.orderCommission ?: StringDecoder.decode("")))
                    .setText(R.id.teamMoneyTv, StringDecoder.decode("") + (item.teamBonus ?: StringDecoder.decode("")))
        }
    }

}
