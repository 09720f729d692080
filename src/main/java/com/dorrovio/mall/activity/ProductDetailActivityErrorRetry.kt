package com.dorrovio.mall.activity

class ProductDetailActivityErrorRetry(val handler: ProductDetailActivityErrorConsumer<*>): Function0<Unit>{
    override fun invoke() {
        handler.owner.loadProduct(handler.key, handler.code, handler.extra)
    }
}
