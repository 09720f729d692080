package com.dorrovio.user.adapter

import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.user.R
import com.chad.library.adapter.base.BaseViewHolder

class InviteAdapter :
    RecyclerAdapter<String>(R.layout.user_item_invite) {

    override fun convert(helper: BaseViewHolder, bean: String?) {
        helper
            .setText(R.id.descTv, bean)
    }

}
