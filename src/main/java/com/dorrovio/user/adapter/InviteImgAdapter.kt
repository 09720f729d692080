package com.dorrovio.user.adapter

import android.widget.ImageView
import app.core.common.view.setImageUrlAt
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.user.R
import com.chad.library.adapter.base.BaseViewHolder
import e.e.a.c.d.c.c_2
import e.e.a.d_2

class InviteImgAdapter :
    RecyclerAdapter<String>(R.layout.user_item_invite_img) {

    var qrUrl: String? = null
    var imageUrl: String? = null

    override fun convert(helper: BaseViewHolder, item: String?) {
        val imageIv = helper.getView<ImageView>(R.id.imageIv)
        d_2.a(imageIv)
            .load(item)
            .e(R.color.bg)
            .a(c_2.c(1000))
            .a(imageIv)
        helper.setImageUrlAt(R.id.qrUrlIv, qrUrl)
    }

}
