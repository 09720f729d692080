package com.dorrovio.user.adapter

import android.widget.ImageView
import app.core.impl.ui.loadHolderImage
import com.dorrovio.common.adapter.RecyclerAdapter
import com.dorrovio.user.R
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide

class InviteImgAdapter :
    RecyclerAdapter<String>(R.layout.user_item_invite_img) {

    var qrUrl: String? = null
    var inviteCode: String? = null
    var imageUrl: String? = null

    override fun convert(helper: BaseViewHolder, item: String?) {
        val imageIv = helper.getView<ImageView>(R.id.imageIv)
        Glide.with(imageIv)
            .load(item)
            .placeholder(R.color.bg)
            .transition(DrawableTransitionOptions.withCrossFade(1000))
            .into(imageIv)
        helper.loadHolderImage(R.id.qrUrlIv, qrUrl)
    }

}
