/*
 * After the adapter finishes downloading a product's images, builds the list to save from the
 * product's thumbnails. The first thumbnail is replaced by the locally cached main image. The list
 * is saved through the adapter's context as a BaseAct, and then the adapter loads the page for the
 * content id.
 */
package com.dorrovio.circle.adapter

import com.dorrovio.circle.bean.CircleContentBean
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.product.ProductBean
import com.chad.library.adapter.base.BaseViewHolder
import app.core.common.util.share.PictureSaver as ImageSaver
import app.core.common.util.share.ProductStorage as ImageStore

class FetchShareImagesAction(
  private val product: ProductBean,
  private val adapter: BlendAdapter,
  private val list: List<*>,
  private val holder: BaseViewHolder,
  private val contentBean: CircleContentBean
) : () -> Unit {
  override fun invoke() {
    adapter.invokeDownloadProductImages(product) {
      val result = ArrayList<String>()
      // The first image is replaced by the locally cached one
      for ((i, image) in product.thums.withIndex()) {
        if (i == 0) {
          // Both cache lookups are force-unwrapped, so a missing cached path or image throws
          // inside the download callback.
          val mainImagePath = ImageStore.getCachedPath(product.type, product.product_id)!!
          val mainImage = ImageStore.getCachedImage(mainImagePath)!!
          result.add(mainImage)
        } else {
          result.add(image)
        }
      }
      ImageSaver.saveImages(adapter.context as BaseAct, result);
      adapter.invokeLoadPage(contentBean.id);
    }
  }
}
