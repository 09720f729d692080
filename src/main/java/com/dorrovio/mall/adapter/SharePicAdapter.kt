package com.dorrovio.mall.adapter

import android.widget.CheckBox
import com.dorrovio.common.adapter.RecyclerAdapter
import app.core.impl.util.ImageLoader
import com.dorrovio.mall.R
import com.chad.library.adapter.base.BaseViewHolder

class SharePicAdapter : RecyclerAdapter<String>(R.layout.mall_item_share_pic) {

    val selectedPics = arrayListOf<String>()

    //默认第一张选中
    override fun setNewData(data: MutableList<String>?) {
        // Nothing is added when data is null or empty. The first picture is added on every call and is never
        // cleared, so it can be added twice.
        data?.firstOrNull()?.let { selectedPics.add(it) }
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: String?) {


        ImageLoader.loadImage(helper, R.id.imageIv, item)
        val chooseCb = helper.getView<CheckBox>(R.id.chooseCb)
        val isChecked = selectedPics.contains(item)
        chooseCb.isChecked = isChecked
        // The first picture always shows the scan-code label and its checkbox is disabled, so it
        // stays selected.
        helper.setGone(R.id.scanCodeTv, helper.layoutPosition <= 0)
        chooseCb.isEnabled = helper.layoutPosition > 0

        ImageLoader.setOnClick(chooseCb, SharePicChooseListener(this, chooseCb, item))
    }
}
