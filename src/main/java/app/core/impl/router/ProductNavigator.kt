/*
 * Wraps the one router call that opens a product's detail page; every other method is another name
 * for it with the default flags.
 */
package app.core.impl.router

import android.content.Context
import com.alibaba.fastjson.JSON
import com.dorrovio.common.bean.product.ProductBean
import com.xiaojinzi.component.impl.Router

/**
 * Opens a product's detail page (route "product_detail") with the extras that page reads: the
 * platform type, the product id and the product itself as JSON, so that it shows at once.
 */
object ProductNavigator {
    /**
     * JvmOverloads gives Java callers overloads for the trailing defaults: isFree 0, businessType
     * 0, isValid 1.
     */
    @JvmStatic
    @JvmOverloads
    fun openDetail(
        context: Context,
        type: Int,
        productId: String?,
        bean: ProductBean?,
        isFree: Int = 0,
        businessType: Int = 0,
        isValid: Int = 1
    ) {
        // The bean is serialized with fastjson; a null bean sends a null productJson extra.
        Router.with(context)
            .path("product_detail")
            .putInt("type", type)
            .putString("productId", productId)
            .putString("productJson", bean?.let { JSON.toJSONString(it) })
            .putInt("isFree", isFree)
            .putInt("businessType", businessType)
            .putInt("isValid", isValid)
            .navigate()
    }

    @JvmStatic
    fun navigate(context: Context, type: Int, productId: String?, bean: ProductBean?) =
        openDetail(context, type, productId, bean)

    /**
     * This form takes the type and id from the bean itself.
     */
    @JvmStatic
    fun navigate(context: Context, bean: ProductBean) = openDetail(context, bean.type, bean.product_id, bean)

    @JvmStatic
    fun navigateToProduct(context: Context, type: Int, productId: String?, bean: ProductBean?) =
        openDetail(context, type, productId, bean)

    @JvmStatic
    fun openProduct(context: Context, type: Int, productId: String?, bean: ProductBean?) =
        openDetail(context, type, productId, bean)

    @JvmStatic
    fun open(context: Context, type: Int, productId: String?, bean: ProductBean?) =
        openDetail(context, type, productId, bean)
}
