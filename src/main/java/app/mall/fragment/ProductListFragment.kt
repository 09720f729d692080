/*
 * Shows a paged two-column product grid. initView connects pull-to-refresh and scroll load-more to
 * loadData, and item taps to ProductNavigator. loadData fetches page pageNum from ProductListApi.
 * On success it replaces the list for page 1, appends for later pages, then advances pageNum. Both
 * triggers share the pageNum counter, and only refresh resets it.
 */
package app.mall.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ProductListApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy2
import app.ui.fragment.BaseListFragment
import com.dorrovio.common.adapter.ProductTwoAdapter
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.mall.R
import com.dorrovio.mall.activity.Sale99Activity
import app.core.StringDecoder
import app.core.impl.widget.decoration.SpaceItemDecoration
import app.core.impl.router.ProductNavigator
import app.core.impl.util.client.ClientInfoHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.mall_fragment_cnxh.*

class ProductListFragment : BaseListFragment() {
    companion object Factory {
        fun newInstance(): ProductListFragment {
            val args = Bundle()
            val fragment = ProductListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val adapter = ProductTwoAdapter()
    override fun getLayoutId() = R.layout.mall_fragment_cnxh

    override fun initView() {

        recycler.adapter = adapter

        // Resetting pageNum first makes the response replace the list rather than append to it.
        swipeLayout.setOnRefreshListener(OnRefreshListener {
            pageNum = 1
            loadData()
        })

        recycler.layoutManager = GridLayoutManager(context, 2)
        recycler.adapter = adapter

        recycler.addItemDecoration(SpaceItemDecoration(27))

        // Reaching the end of the list calls loadData with the current pageNum, which already
        // points past the last page loaded.
        adapter.setOnLoadMoreListener(LoadMoreBinder(::loadData)
                , recycler)

        adapter.setOnItemClickListener { _, _, position ->
            val bean: ProductBean? = adapter.getItem(position)

            val title: String? = when {
                context is Sale99Activity -> (context as Sale99Activity).wayTitle
                else -> {
                    null
                }
            }

            // A null item is ignored. The context!! assumes the fragment is still attached when
            // the tap arrives.
            bean?.run {
                ProductNavigator.navigate(context!!, type, product_id,bean)
            }
        }
    }


    override fun loadData() {
        ApiClient.create(ProductListApi::class.java)
                .getProductList(100002,
                        ClientInfoHelper.clientInfo(context!!),
                        StringDecoder.decode("KDkqJA=="), pageNum, pageSize)
                .compose(Transformers.ioThread())
                .bindUntilDestroy2(this)
                .subscribe({
                    swipeLayout.isRefreshing = false
                    val datas = it.data.datas
                    // An empty or null page marks loading as finished, but pageNum still advances
                    // below.
                    if (datas == null || datas.isEmpty()) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }

                    if (pageNum == 1) {
                        adapter.setNewData(datas)
                    } else {
                        adapter.addData(datas)
                    }

                    // pageNum advances only on success. For example, page 1 loads and pageNum
                    // becomes 2; scrolling then fetches page 2, appends it and leaves pageNum at
                    // 3.
                    pageNum += 1
                }, {
                    swipeLayout.isRefreshing = false
                    // pageNum is unchanged here, so the next load-more request retries the same
                    // page.
                    adapter.loadMoreFail()
                })

    }
}
