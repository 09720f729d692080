package com.dorrovio.circle.adapter

import com.dorrovio.circle.bean.CircleContentBean
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.view.layout.NineGridTestLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.xiaojinzi.component.impl.Router

import app.core.StringDecoder

class ImageClickListener(
    val contentBean: CircleContentBean,
    val adapter: BlendAdapter,
    val holder: BaseViewHolder,
    val otherBean: CircleContentBean
) : NineGridTestLayout.OnImageClickListener {
    override fun onImageClick(index: Int) {
        val images: ArrayList<ProductBean> = arrayListOf()
        for (s in contentBean.atlasArr) {
            val newProduct = ProductBean()
            newProduct.pic = s
            images.add(newProduct)
        }
        Router.with(adapter.context)
            .host(StringDecoder.decode(""))
            .path(StringDecoder.decode(""))
            .putInt(StringDecoder.decode(""), index)
            .putSerializable(StringDecoder.decode(""), images)
            .forward()
    }
}
