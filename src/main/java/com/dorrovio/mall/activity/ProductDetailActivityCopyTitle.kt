package com.dorrovio.mall.activity

import android.view.View

import com.dorrovio.common.bean.product.ProductBean

import app.core.StringDecoder
import app.core.impl.util.ToastUtils.ToastHelper
import app.core.common.util.clipboard.ClipboardHelper

class ProductDetailActivityCopyTitle(val bean: ProductBean): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val title = bean.getTitle()
        ClipboardHelper.copy(title)
        ToastHelper.show(StringDecoder.decode(""))
        return true
    }

}
