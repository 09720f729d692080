package com.dorrovio.mall.activity

import app.share.dialog.BiJiaDialog

class ProductDetailActivityCompareConfirm(val dialog: BiJiaDialog, val activity: ProductDetailActivity) : Function0<Unit>{
    override fun invoke() {
        dialog.dismiss()
        activity.navigateToProduct(activity.product)
    }
}
