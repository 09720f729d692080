/*
 * Reacts to a tap on one image in a nine-grid layout by opening the picture viewer at that tapped
 * index. Logged-out users see the post's own atlas images right away, while logged-in users see
 * products that the adapter downloads first and hands back through a callback.
 */
package com.dorrovio.circle.adapter

import app.main.common.navigation.NavigatorHolder
import app.core.impl.util.AppConfig
import com.dorrovio.circle.bean.CircleContentBean
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.view.layout.NineGridTestLayout
import com.chad.library.adapter.base.BaseViewHolder

class NineGridClickListener(
    private val product: ProductBean,
    private val adapter: BlendAdapter,
    private val list: List<ProductBean>,
    private val holder: BaseViewHolder,
    private val item: CircleContentBean
) : NineGridTestLayout.OnImageClickListener {
    override fun onImageClick(i: Int) {
        // Each atlasArr entry is cast to String and wrapped in a bare ProductBean that holds only
        // pic.
        if (!AppConfig.checkUserAuth()) {
            val productBeans = ArrayList<ProductBean>()
            for (o in item.atlasArr) {
                productBeans.add(ProductBean().also { it.pic = o as String })
            }
            NavigatorHolder.getItemNavigator().showPictures(BlendAdapter.getContext(adapter), i, null, productBeans)
            return
        }
        // The viewer opens from the adapter's callback with the delivered list, keeping the tapped
        // index i.
        adapter.invokeDownloadProductImages(product) { productBeanList: List<ProductBean> ->
            NavigatorHolder.getItemNavigator().showPictures(
                BlendAdapter.getContext(adapter), i, null, productBeanList as ArrayList<ProductBean>
            )
        }
    }
}
