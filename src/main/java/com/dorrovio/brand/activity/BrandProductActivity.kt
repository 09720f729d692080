/*
 * Lists one brand's products page by page, under a header built from the brand passed in by the
 * router. onCreate connects load-more and pull-to-refresh to loadProducts, which reads the page
 * counter. Refresh resets the counter to 1. Each successful response either replaces the rows
 * (page 1) or appends them, then advances the counter.
 */
package com.dorrovio.brand.activity

import android.os.Bundle
import android.view.View

import com.dorrovio.brand.R
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.adapter.ProductOneAdapter
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.bean.product.BrandInfo
import com.dorrovio.common.jump.JumpUtil
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno

import app.core.StringDecoder
import app.api.BrandApi
import app.core.impl.net.ApiClient
import app.core.impl.router.ProductNavigator
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.loadImage
import app.core.impl.ui.setClickDebounced
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_brand_product.*

import kotlin.jvm.JvmField

@RouterAnno(path = "product_list")
class BrandProductActivity : BaseAct() {

    /**
     * Filled from the launching route's attributes by Component.inject in onCreate, so it is null
     * before that call.
     */
    @AttrValueAutowiredAnno("brandInfo")
    @JvmField
    var brandInfo: BrandInfo? = null

    private var adapter = ProductOneAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before brandInfo is read below, or the header and the request see null.
        Component.inject(this)
        setContentView(R.layout.activity_brand_product)
        recycler.adapter = adapter
        adapter.loadAnimation = true

        adapter.setOnLoadMoreListener({
            loadProducts()
        }, recycler)

        swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadProducts()
            }
        })

        // Header fields are set only when a brand was supplied. The description is shown only when
        // non-empty, and the recommend row is hidden when null or empty.
        brandInfo?.apply {
            logoTv.loadImage(logo)
            nameTv.text = name
            descTv.text = description
            recommendTv.text = StringDecoder.decode("htrvicjjsN30") + recommend
            if (!description.isNullOrEmpty()) {
                descTv.visibility = View.VISIBLE
            }
            if (recommend.isNullOrEmpty()) {
                recommendLl.visibility = View.GONE
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            var item = this@BrandProductActivity.adapter.getItem(position)
            if (item != null) {
                val type = item.type
                val product_id = item.product_id
                ProductNavigator.navigate(this@BrandProductActivity, type, product_id, item)
            }
        }

        goStoreTv.setClickDebounced {
            val bean = CommonJumpBean().apply {
                // The brand is read at click time, and its jump settings are copied into a bean
                // for JumpUtil.
                this.isConvertUrl = brandInfo!!.isConvertUrl
                this.jumpKey = brandInfo!!.jumpKey
                this.jumpUrl = brandInfo!!.jumpUrl
            }
            JumpUtil.jump(this@BrandProductActivity, bean)
        }
        loadProducts()
    }

    private fun loadProducts() {
        val api = ApiClient.create(BrandApi::class.java)
        // The request runs on the io scheduler and is bound to this activity's destruction, so its
        // callbacks stop once the activity is destroyed.
        api.getBrandProducts(brandInfo?.id.toString(), page, pageSize).compose(Transformers.ioScheduler()).bindUntilDestroy(this).subscribe({
            swipeLayout.setRefreshing(false)
            val datas = it.data.datas
            val meta = it.data.meta

            // meta.isLast decides whether load-more is ended or just marked complete.
            if (meta.isLast) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }

            if (page == 1) {
                adapter.setNewData(datas)
            } else {
                adapter.addData(datas)
            }
            // The counter advances only on success: after page 2 loads, the next request asks for
            // page 3.
            page++
        }, {
            // On failure the page is left unchanged, so a retry asks for the same page again.
            swipeLayout.setRefreshing(false)
            adapter.loadMoreFail()
        })
    }

}
