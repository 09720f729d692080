/*
 * Click action that opens the product page for the bound product's id through ProductNavigator,
 * using the adapter's context.
 */
package com.dorrovio.circle.adapter

import app.core.impl.router.ProductNavigator
import com.dorrovio.circle.bean.CircleProductBean
import com.chad.library.adapter.base.BaseViewHolder

class ProductDetailClick(private val product: CircleProductBean, private val adapter: CircleAdapter, private val holder: BaseViewHolder, private val item: CircleProductBean) : () -> Unit {
    override fun invoke() {
        ProductNavigator.openProduct(getAdapterContext(adapter), 1, product.product_id, null)
    }
}
