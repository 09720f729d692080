package com.dorrovio.mall.activity

import android.os.Bundle
import android.view.View
import app.core.StringDecoder
import app.core.impl.router.ProductNavigator
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setClickDebounced
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.adapter.ProductOneAdapter
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.PageBean
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.bean.product.mall.ProductsBean
import com.dorrovio.mall.R
import com.xiaojinzi.component.impl.Router
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.mall_activity_index_special_product_list.*
import java.math.BigInteger

/**
 * Subclasses override pageSource or productsSource; loadData subscribes to whichever is non-null,
 * and to both if both are. Paging state lives in page (page sources) or cursor (min_id
 * sources).
 */
abstract class SpecialProductListActivity : BaseAct() {

    var keyword = ""
    val adapter = ProductOneAdapter()
    /**
     * A cursor equal to 1 marks the first min_id page: that response replaces the list, and any
     * later one is appended.
     */
    var cursor: BigInteger = BigInteger.valueOf(1)

    /** 按页码分页的数据源 */
    open val pageSource: Observable<DataBean<PageBean<ProductBean>>>?
        get() = null

    /** 按 min_id 游标分页的数据源 */
    open val productsSource: Observable<DataBean<ProductsBean>>?
        get() = null

    private fun initToolbar() {
        titleBar.inflateMenu(R.menu.tody_ssale)
        titleBar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_search -> {
                    Router.with(this@SpecialProductListActivity)
                        .host(StringDecoder.decode("AAQf"))
                        .path(StringDecoder.decode("EhEOHxAA"))
                        .navigate()
                }
            }
            // Returning true consumes every menu click, including items other than the search
            // action.
            true
        }
    }

    fun setSortBarEnabled(enabled: Boolean) {
        sortBar.setNewHidden(!enabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_index_special_product_list)

        initToolbar()

        fab.setClickDebounced {
            recycler.scrollToPosition(0)
            fab.visibility = View.INVISIBLE
        }

        recycler.adapter = adapter

        loadData()

        swipeLayout.setOnRefreshListener {
            // Resetting page makes the next success replace the list instead of appending.
            // cursor is reset too, so a min_id source also replaces the list.
            page = 1
            cursor = BigInteger.valueOf(1)
            loadData()
        }
        // Fires when the list scrolls near its end, and reuses loadData with the current page
        // or cursor.
        adapter.setOnLoadMoreListener({
            loadData()
        }, recycler)

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as ProductBean?
            ProductNavigator.openDetail(this, item!!.type, item.product_id, item)
        }

        sortBar.setOnSortChangeListener {
            keyword = it
            swipeLayout.setRefreshing(true)
            // A new sort keyword restarts from page 1. The keyword is only stored, and it reaches
            // the request only if a subclass's source reads it.
            page = 1
            cursor = BigInteger.valueOf(1)
            loadData()
        }

    }


    fun loadData() {

        pageSource?.run {
            compose(Transformers.ioToMain())
                .bindUntilDestroy(this@SpecialProductListActivity)
                .subscribe(
                    Consumer {
                        swipeLayout.setRefreshing(false)
                        val datas = it.data.datas
                        // An empty or null page ends load-more, but the page is still passed to
                        // setNewData or addData below.
                        if (datas == null || datas.isEmpty()) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                        if (page == 1){
                            adapter.setNewData(datas)
                        } else {
                            adapter.addData(datas)
                        }
                        // page advances after every success, even on an empty page. For
                        // example, first page 1 is set, then page is 2 and the next load
                        // appends.
                        page += 1
                    },
                    Consumer {
                        swipeLayout.setRefreshing(false)
                        // On failure page is left unchanged, so retrying load-more requests
                        // the same page again.
                        adapter.loadMoreFail()
                    }
                )
        }

        productsSource?.run {
            compose(Transformers.ioToMain())
                .bindUntilDestroy(this@SpecialProductListActivity)
                .subscribe(
                    Consumer{
                        swipeLayout.setRefreshing(false)
                        val products = it.data.products
                        val min_id = it.data.min_id
                        if (products == null || products.isEmpty()) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                        // The check uses the value before cursor is overwritten below. Once min_id
                        // replaces it, every later response appends.
                        if (cursor == BigInteger.valueOf(1)){
                            adapter.setNewData(products)
                        } else {
                            adapter.addData(products)
                        }
                        // 下一页从返回的 min_id 继续加载
                        cursor = min_id
                    },
                    Consumer {
                        swipeLayout.setRefreshing(false)
                        adapter.loadMoreFail()
                    }
                )
        }

    }

}
