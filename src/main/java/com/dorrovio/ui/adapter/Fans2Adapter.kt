/*
 * Binds a user row: avatar, nickname, status, and the creation time formatted through createdAt().
 * A null item leaves the row untouched.
 */
package com.dorrovio.ui.adapter

import app.core.impl.ui.loadAvatar
import app.core.impl.ui.createdAt
import com.dorrovio.R
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.common.bean.UserBean
import com.chad.library.adapter.base.BaseViewHolder

class Fans2Adapter() : RecyclerAdapter<UserBean>(R.layout.item_fans2) {
    override fun convert(helper: BaseViewHolder, item: UserBean?) {
        item?.run {
            helper.loadAvatar(R.id.iconIv, avatar)
            helper.setText(R.id.nameTv,nickname)
                    .setText(R.id.numTv, createTime.createdAt())
                    .setText(R.id.statusTv,status)

        }
    }
}
