/*
 * Rx success handler that receives a single ProductBean and discards it without side effects.
 */
package com.dorrovio.circle.adapter

import com.dorrovio.common.bean.product.ProductBean
import io.reactivex.functions.Consumer

object IgnoreProductConsumer : Consumer<ProductBean> {
    override fun accept(productBean: ProductBean) {}
}
