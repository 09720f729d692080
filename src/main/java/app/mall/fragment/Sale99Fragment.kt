/*
 * Shows a paged product list for a key taken from the fragment arguments, with pull-to-refresh,
 * load-more and a button that goes back to the top. Refresh and load-more both call loadData.
 * loadData fetches page pageNum, then advances it on success or leaves it unchanged on failure. A
 * refresh sets pageNum back to 1 first, so the result replaces the list instead of adding to it.
 * loadData reads the arguments with arguments!!, so the fragment must be built through newInstance
 * before data loads.
 */
package app.mall.fragment

import android.os.Bundle
import android.view.View
import app.core.StringDecoder
import app.api.ProductApi
import app.ui.fragment.BaseListFragment
import app.core.impl.net.ApiClient
import app.core.impl.router.ProductNavigator
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy2
import app.core.impl.ui.setClickDebounced
import com.dorrovio.common.adapter.ProductOneAdapter
import com.dorrovio.mall.activity.Sale99Activity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.mall_fragment_sale99.*

class Sale99Fragment : BaseListFragment() {
    companion object {
        @JvmField
        val ARG_KEY = StringDecoder.decode("Ah0L")

        /**
         * key may be null and is stored as given, so the request gets that null.
         */
        fun newInstance(key: String?): Sale99Fragment {
            return Sale99Fragment().apply {
                arguments = Bundle().apply { putString(ARG_KEY, key) }
            }
        }
    }

    private val adapter = ProductOneAdapter()
    override fun getLayoutId(): Int = com.dorrovio.mall.R.layout.mall_fragment_sale99

    override fun initView() {
        recycler.adapter = adapter
        // Goes back to the first row and hides the button that was tapped.
        fab.setClickDebounced {
            recycler.scrollToPosition(0)
            fab.visibility = View.INVISIBLE
        }
        swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to 1 makes the next reply replace the list through setNewData.
                pageNum = 1
                loadData()
            }
        })
        // Load-more just calls loadData, which asks for the page after the last one that
        // succeeded.
        adapter.setOnLoadMoreListener(Sale99LoadMoreInvoker { loadData() }, recycler)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val wayTitle = if (context is Sale99Activity) (context as Sale99Activity).wayTitle else ""
            // Navigation uses the item's type and product_id, and a null item is ignored.
            item?.let { ProductNavigator.navigate(context!!, it.type, it.product_id, it) }
        }
    }

    override fun loadData() {
        ApiClient.create(ProductApi::class.java)
            .get99zqProducts(arguments!!.getString(ARG_KEY), pageNum, pageSize)
            .compose(Transformers.io())
            .bindUntilDestroy2(this)
            .subscribe({ res ->
                swipeLayout.setRefreshing(false)
                val datas = res.data.datas
                // An empty or null page stops load-more; otherwise load-more can run again.
                if (datas.isNullOrEmpty()) adapter.loadMoreEnd() else adapter.loadMoreComplete()
                // Example: page 1 replaces the list and pageNum becomes 2, then page 2 is added to
                // the end and pageNum becomes 3.
                if (pageNum == 1) adapter.setNewData(datas) else adapter.addData(datas)
                pageNum++
            }, {
                swipeLayout.setRefreshing(false)
                // pageNum stays the same, so a retry asks for the page that failed.
                adapter.loadMoreFail()
            })
    }
}
