/*
 * Rx success handler that takes a DataBean result and does nothing with it.
 */
package com.dorrovio.circle.adapter

import com.dorrovio.common.bean.DataBean
import io.reactivex.functions.Consumer

object IgnoreDataConsumer : Consumer<DataBean<Any>> {
    override fun accept(dataBean: DataBean<Any>) {}
}
