package com.dorrovio.mall.activity

import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.http.exception.InvalidException

import app.core.impl.ui.showErrorView

import io.reactivex.functions.Consumer

class ProductDetailActivityErrorConsumer<T>(
    val owner: ProductDetailActivity,
    val key: String?,
    val code: Int,
    val extra: Int?
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        owner.hideLoading()
        if(t is InvalidException){
            owner.onRefresh()
        }else{
            if(owner is BaseAct){
                (owner as BaseAct).showErrorView(t, ProductDetailActivityErrorRetry(this))
            }
        }
    }
}
