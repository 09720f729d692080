package com.dorrovio.mall.activity

import app.share.dialog.TipDialog

class ProductDetailActivityTipDismiss(val dialog: TipDialog) : Function0<Unit>{
    override fun invoke() {
        dialog.dismiss()
    }
}
