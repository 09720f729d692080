package com.dorrovio.mall.activity

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import app.core.StringDecoder

class ProductDetailActivityWebClient: WebViewClient() {
    override fun onPageFinished(view: WebView?, s: String?) {
        super.onPageFinished(view, s)
        if(s.isNullOrEmpty()){
            return
        }
        if(s.contains(StringDecoder.decode(""))){
            view?.loadUrl(StringDecoder.decode(""))
        }else if(s.contains(StringDecoder.decode(""))){
            view?.loadUrl(StringDecoder.decode(""))
        }else{
            view?.loadUrl(StringDecoder.decode(""))
        }
    }


    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }
}
