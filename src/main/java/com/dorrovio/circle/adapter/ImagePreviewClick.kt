/*
 * Click action that calls getPreview with the adapter and item; its callback builds the product's
 * image URL list and shows it in ImagePreviewer on the adapter's activity.
 */
package com.dorrovio.circle.adapter

import app.core.common.util.share.ProductStorage as ImageStorage
import app.core.impl.common.storage.ImagePreviewer
import com.dorrovio.circle.bean.CircleProductBean
import com.dorrovio.common.activity.BaseAct
import com.chad.library.adapter.base.BaseViewHolder

class ImagePreviewClick(private val product: CircleProductBean, private val adapter: CircleAdapter, private val holder: BaseViewHolder, private val item: CircleProductBean) : () -> Unit {
    override fun invoke() {
        getPreview(adapter, item) {
            val urls = ArrayList<String>()
            // The first picture is swapped for a stored preview URL looked up by the item's type
            // and product id; both lookups are asserted non-null, so a missing entry throws.
            product.itempic.forEachIndexed { index, s ->
                if (index == 0) urls.add(ImageStorage.resolveImageUrl(ImageStorage.getPreviewKey(item.type, item.product_id)!!)!!)
                else urls.add(s)
            }
            ImagePreviewer.show(getAdapterContext(adapter) as BaseAct, urls)
        }
    }
}
