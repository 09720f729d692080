/*
 * Shows a shop's product listing for the product passed in through the router, with paging,
 * pull-to-refresh and shop info. onCreate injects the product attribute, wires the adapter, and
 * fills the score and title views from that product. onStart then fetches shop info and, while
 * page is still 1, the first page. loadDiscounts is shared by refresh, load-more and onStart, and
 * the page counter decides whether a result replaces or extends the list. Both loads dereference
 * product with !!, so it must be set before they run.
 */
package com.dorrovio.mall.activity

import android.os.Bundle
import app.api.ProductApi
import app.core.impl.router.ProductNavigator
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import core.common.lib.util.PriceUtil
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.adapter.ProductOneAdapter
import com.dorrovio.common.bean.MetaBean
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.mall.R
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.mall_activity_index_store.*
import kotlin.jvm.JvmField

@RouterAnno(path = "store_discounts")
class StoreDiscountsActivity : BaseAct() {

    private var adapter = ProductOneAdapter()

    @JvmField
    @AttrValueAutowiredAnno("product")
    var product: ProductBean? = null

    private var productList: MutableList<ProductBean> = ArrayList()

    private var shopUrl = ""

    private fun loadDiscounts() {
        // The request uses the product's type and sellerId for the current page and pageSize.
        ApiClient.create(ProductApi::class.java)
            .getShopProducts(product!!.type, product!!.sellerId,"", page, pageSize)
            .compose(Transformers.ioToMain())
            .bindUntilDestroy(this)
            .subscribe(
                Consumer {
                    swipeLayout.setRefreshing(false)
                    val list = it.data.datas
                    val metaBean: MetaBean = it.data.meta
                    // The end of paging is decided by meta.isLast, not by an empty list.
                    if (metaBean.isLast){
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                    // On page 1 the fetched items replace the list and the passed-in product is
                    // appended after them, so 10 fetched items show as 11 rows.
                    if (page == 1) {
                        adapter.setNewData(list)
                        if (product != null) {
                            adapter.addData(product!!)
                        }
                    } else {
                        adapter.addData(list)
                    }
                    // page advances after every success, so the next load-more asks for the
                    // following page.
                    page++
                },
                Consumer {
                    // A failed load leaves page unchanged.
                    swipeLayout.setRefreshing(false)
                    adapter.loadMoreFail()
                }
            )
    }

    private fun loadStoreInfo() {
        ApiClient.create(ProductApi::class.java)
            .getShopInfo(product!!.type, product!!.sellerId)
            .compose(Transformers.ioToMain())
            .bindUntilDestroy(this@StoreDiscountsActivity)
            .subscribe(
                Consumer {
                    // shopUrl changes only when data is non-null; otherwise it keeps its previous
                    // value.
                    it.data?.let { shopInfoBean ->
                        shopUrl = shopInfoBean.shopUrl
                    }
                },
                Consumer {
                    swipeLayout.setRefreshing(false)
                }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills product from the "product" attribute, which must happen before product is read
        // below.
        Component.inject(this)
        setContentView(R.layout.mall_activity_index_store)
        recycler.adapter = adapter
        adapter.loadAnimation = true
        adapter.setOnLoadMoreListener({ loadDiscounts() },recycler)
        // Resetting page to 1 makes the next success replace the list instead of appending.
        swipeLayout.setOnRefreshListener {
            page = 1
            loadDiscounts()
        }

        product?.run {
            // The three scores are shown only when all are present; otherwise the views keep their
            // layout text.
            if (!score1.isNullOrEmpty() && !score2.isNullOrEmpty() && !score3.isNullOrEmpty()) {
                goodScoreTv.text = PriceUtil.format(score1)
                serverScoreTv.text = PriceUtil.format(score2)
                logisScoreTv.text = PriceUtil.format(score3)
            }
            titleBar.title = shopName
            productList.add(this)
        }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as ProductBean?
            if (item != null) {
                ProductNavigator.openDetail(this, item.type,item.product_id,item)
            }
        }
    }

    /**
     * This runs on every onStart, including each return to the activity. The discount list is
     * loaded here only while page is still 1, so a return does not append another page.
     */
    override fun onStart() {
        super.onStart()
        loadStoreInfo()
        if (page == 1) {
            loadDiscounts()
        }
    }

}
