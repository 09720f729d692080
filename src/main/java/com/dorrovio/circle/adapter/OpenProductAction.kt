/*
 * Opens a product through ProductNavigator when invoked, passing the adapter's context, the
 * product's type and id, and the ProductBean itself.
 */
package com.dorrovio.circle.adapter

import com.dorrovio.circle.bean.CircleContentBean
import com.dorrovio.common.bean.product.ProductBean
import com.chad.library.adapter.base.BaseViewHolder
import app.core.impl.router.ProductNavigator

class OpenProductAction(
  private val product: ProductBean,
  private val adapter: BlendAdapter,
  private val list: List<*>,
  private val holder: BaseViewHolder,
  private val contentBean: CircleContentBean
) : () -> Unit {
  override fun invoke() {
    ProductNavigator.openProduct(adapter.context, product.type, product.product_id, product)
  }
}
