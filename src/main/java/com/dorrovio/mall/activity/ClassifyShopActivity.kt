/*
 * Shows a paged list of products for one category, reusing the list screen from
 * SpecialProductListActivity. Router attributes are injected into the fields first. The base
 * onCreate then sets up the screen, after which the toolbar title is set and the sort bar is
 * turned off. Every page request made by the base class goes through pageSource, which adds the
 * injected category and query to the base keyword and paging values.
 */
package com.dorrovio.mall.activity

import android.os.Bundle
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

@RouterAnno(path = "classification_of_commodities")
class ClassifyShopActivity : SpecialProductListActivity() {

    @AttrValueAutowiredAnno("cid")
    @JvmField
    var categoryId: String = ""

    @AttrValueAutowiredAnno("waytitle")
    @JvmField
    var wayTitle: String = ""

    @AttrValueAutowiredAnno("q")
    @JvmField
    var searchQuery: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields already hold the router values
        // during the base setup; a missing attribute keeps its empty-string default.
        Component.inject(this)
        super.onCreate(savedInstanceState)
        findViewById<MyToolBar>(R.id.titleBar).setTitle(wayTitle)
        setSortBarEnabled(false)
    }

    /**
     * Called for each page, with keyword, page and pageSize from the base class.
     */
    override val pageSource: Observable<DataBean<PageBean<ProductBean>>>?
        get() {
            // The API is looked up on every get, so each page request reads the current page and
            // pageSize when it is made. The false and two null arguments are the same for every
            // page.
            return ApiClient.instance.create(ProductApi::class.java).getTypeProducts(
                categoryId,
                searchQuery,
                keyword,
                false,
                null,
                null,
                page,
                pageSize
            )
        }
}
