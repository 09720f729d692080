/*
 * Shows a two-column grid of products that loads page by page from ProductListApi, with
 * pull-to-refresh, load-more and a button that scrolls back to the top. onCreate wires the views
 * and listeners, then calls requestProducts once for the first page. A refresh sets page back to 1
 * and turns load-more off before requesting, while load-more raises page first. Every response
 * ends in finishRefresh with a success flag, so refresh and load-more share one completion path.
 */
package com.dorrovio.mall.activity

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.StringDecoder
import app.core.impl.widget.decoration.SpaceItemDecoration
import app.api.ProductListApi
import app.core.impl.ui.Transformers
import app.core.impl.ui.autoDispose
import app.core.impl.ui.onClick
import app.core.impl.net.ApiClient
import app.core.impl.util.client.ClientInfoHelper as DeviceId
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.adapter.ProductTwoAdapter
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.mall.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import java.math.BigInteger

@RouterAnno(path = "tao_bao")
class TaobaoActivity : BaseAct() {

    private var pageIndex = BigInteger.valueOf(1)

    private val productAdapter = ProductTwoAdapter()

    @AttrValueAutowiredAnno("waytitle")
    @JvmField
    var wayTitle = ""


    private fun requestProducts() {

        val commonApi = ApiClient.create(ProductListApi::class.java)
        // The value from ClientInfoHelper, imported as DeviceId, is sent as the sign argument of
        // the request.
        val sign = DeviceId.get(activity)
        // The numeric constant and the decoded string are passed through unchanged; autoDispose
        // ties the subscription to this activity so neither callback runs after the activity is
        // torn down.
        commonApi.getProductList(100003, sign, StringDecoder.decode("KDkqJA=="), page, pageSize)
            .compose(Transformers.createSingleTransformer())
            .autoDispose(this)
            .subscribe({
                finishRefresh(it.result().datas.toMutableList(), true)
            }, {
                // Any error is reported as an empty list with false, so the list state is closed
                // off the same way as on success.
                finishRefresh(mutableListOf(), false)
            })


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_taobao)
        // Runs before any listener is set, so injected fields already hold their route values when
        // a callback fires.
        Component.inject(this)

        val searchIv = findViewById<TextView>(R.id.searchIv)
        searchIv.onClick {
            jump {
                toTaoBaoSearch()
            }
        }


        val recyclerView = findViewById<RecyclerView>(R.id.recycler)
        // A span of 2 puts two products side by side in each row.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recycler).adapter = productAdapter
        val itemDecoration2: SpaceItemDecoration = SpaceItemDecoration(27)
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(itemDecoration2)

        val fab = findViewById<FloatingActionButton>(R.id.fab)
        fab.onClick {
            findViewById<RecyclerView>(R.id.recycler).scrollToFirstPosition()
        }


        // page is raised before the request, so the first load-more after a refresh asks for page
        // 2.
        productAdapter.setOnLoadMoreListener({
            page++
            requestProducts()
        }, findViewById<RecyclerView>(R.id.recycler))
        // 刷新
        val swipeLayout = findViewById<SwipeLayout>(R.id.swipeLayout)
        swipeLayout.setOnRefreshListener {
            // 刷新数据 创建获取网络请求
            page = 1
            // Load-more is turned off while page 1 reloads, so scrolling to the end cannot start a
            // second request for the next page meanwhile.
            productAdapter.setEnableLoadMore(false)
            requestProducts()
        }


        // The type check lets getItem return a product for the detail jump.
        productAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter is ProductTwoAdapter) {
                jump {
                    toTaoBaoProductDetail(adapter.getItem(position))
                }
            }

        }

        // 初始化默认数据刷新
        requestProducts()
    }

    override fun useDefaultStyle(): Boolean {
        return false
    }

}
