package com.dorrovio.mall.activity

import com.dorrovio.common.bean.product.ProductBean
import com.google.gson.Gson

class ProductDetailActivitySaveAction(
    val bean: ProductBean,
    val activity: ProductDetailActivity,
    val bean1: ProductBean
) : Function0<Unit>{
    override fun invoke() {
        bean.headImgs = bean.headImgs
        activity.presenter.saveProduct(bean.product_id, Gson().toJson(bean))
    }
}
