package com.dorrovio.mall.activity

import app.share.dialog.TipDialog

class ProductDetailActivityTipConfirm(val dialog: TipDialog, val activity: ProductDetailActivity) : Function0<Unit>{
    override fun invoke() {
        activity.checkBuyPermission()
        dialog.dismiss()
    }
}
