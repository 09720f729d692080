/*
 * Shows a paged list of products of one named type, reusing the list screen from
 * SpecialProductListActivity. The backend endpoint is chosen by comparing the injected type
 * attribute with keys decoded at runtime. The fields are injected before the base onCreate, and
 * the toolbar then shows the injected title. Each page request from the base class goes through
 * pageSource, which passes the base keyword, page and pageSize to the chosen endpoint.
 */
package com.dorrovio.mall.activity

import android.os.Bundle
import app.core.StringDecoder
import app.api.ProductApi
import app.core.impl.net.ApiClient
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.PageBean
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.view.toolbar.MyToolBar
import com.dorrovio.mall.R
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.Observable
import kotlin.jvm.JvmField

@RouterAnno(path = "list_of_commodities")
class ComProductActivity : SpecialProductListActivity() {

    @AttrValueAutowiredAnno("waytitle")
    @JvmField
    var wayTitle: String? = ""

    @AttrValueAutowiredAnno("type")
    @JvmField
    var productType: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the base setup already sees the router
        // values. Both fields are nullable, so a type attribute that is absent or null still
        // reaches the else branch.
        Component.inject(this)
        super.onCreate(savedInstanceState)

        findViewById<MyToolBar>(R.id.titleBar).setTitle(wayTitle)
    }

    override val pageSource: Observable<DataBean<PageBean<ProductBean>>>?
        get() {
            return ApiClient.instance.create(ProductApi::class.java).run {
                // Each list type is served by its own product endpoint; unknown types load nothing
                when (productType) {
                    // The branch keys are decoded again on every get and compared with productType
                    // using equals, checked from top to bottom; the first key that matches picks
                    // the endpoint.
                    StringDecoder.decode("h8P3i/nKt9XD") -> {
                        // The first two types both call getHqgProducts and differ only in the
                        // decoded second argument.
                        getHqgProducts(keyword,StringDecoder.decode("FRUAHBoJMQYJCwc="), page, pageSize)
                    }
                    StringDecoder.decode("ifX1iPv6uM/5") -> {
                        getHqgProducts(keyword,StringDecoder.decode("CwEHGBIbKgAA"), page, pageSize)
                    }
                    StringDecoder.decode("hNDGiv/DuvrTjevq") -> {
                        // The remaining endpoints take only the keyword and the paging values.
                        getDezqProducts(keyword,page, pageSize)
                    }
                    StringDecoder.decode("hNDGiv/Dt9frgcrt") -> {
                        getTmcsProducts(keyword,page, pageSize)
                    }
                    StringDecoder.decode("hNDIhNH1u9n9gf7V") -> {
                        getTmgjProducts(keyword,page, pageSize)
                    }
                    else -> {
                        // This branch is also reached when productType is null or keeps its empty
                        // default.
                        null
                    }
                }
            }
        }
}
