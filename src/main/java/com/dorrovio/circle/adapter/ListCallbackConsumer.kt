/*
 * Rx success handler that first hides the activity's loading indicator, then passes the product
 * list to the optional callback; with a null callback it only dismisses loading.
 */
package com.dorrovio.circle.adapter

import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.product.ProductBean
import io.reactivex.functions.Consumer

class ListCallbackConsumer(
    private val act: BaseAct,
    private val callback: ((List<ProductBean>) -> Unit)?
) : Consumer<List<ProductBean>> {
    override fun accept(productBeanList: List<ProductBean>) {
        act.hideLoading()
        callback?.invoke(productBeanList)
    }
}
