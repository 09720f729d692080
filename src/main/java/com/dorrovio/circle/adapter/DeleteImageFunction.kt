/*
 * Deletes the file named by the product's pic field, either directly or as an RxJava Function that
 * maps a ProductBean to Unit.
 */
package com.dorrovio.circle.adapter

import com.dorrovio.common.bean.product.ProductBean
import app.core.common.util.FileLocator
import io.reactivex.functions.Function
import java.io.File

object DeleteImageFunction : Function<ProductBean, Unit>{
  fun deleteCachedImage(bean:ProductBean){
    FileLocator.delete(File(bean.pic))
  }

  override fun apply(product: ProductBean) {
    deleteCachedImage(product)
  }
}
