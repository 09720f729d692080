/*
 * Shows a paged product list fetched from ProductListApi with a key read from the fragment
 * arguments, with pull-to-refresh, load-more, a back-to-top button and a retryable error view.
 * Refresh, load-more and the error view's reload all go through loadData, which reads the
 * inherited pageNum. Page 1 replaces the adapter contents, later pages append, and every
 * successful response advances pageNum by one. Create the fragment through newInstance, because
 * loadData asserts that arguments is non-null.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.StringDecoder
import app.api.ProductListApi
import app.ui.fragment.BaseListFragment
import app.core.impl.router.ProductNavigator
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setOnClickDebounced
import com.dorrovio.R
import com.dorrovio.common.adapter.ProductOneAdapter
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.ui.activity.index.TodaySSaleActivity
import com.dorrovio.ui.view.empty.EmptyView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ProductListFragment2 : BaseListFragment() {

    /**
     * One adapter instance is shared by the RecyclerView, the load-more trigger and item clicks,
     * so the data that loadData feeds into it drives all three.
     */
    private val adapter = ProductOneAdapter()


    override fun getLayoutId() = R.layout.fragment_list

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler).run {
            adapter = this@ProductListFragment2.adapter
        }
        val fab: FloatingActionButton = requireView().findViewById(R.id.fab)
        // The tap scrolls straight to the first item and hides the button.
        fab.setOnClickDebounced {
            requireView().findViewById<RecyclerView>(R.id.recycler).scrollToPosition(0)
            fab.visibility = View.INVISIBLE
        }
        requireView().findViewById<SwipeLayout>(R.id.swipeLayout).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 1 makes the next success replace the list instead of appending
                // to it.
                pageNum = 1
                loadData()
            }
        })
        // No page bump here, because the previous success already advanced pageNum to the next
        // page.
        adapter.setOnLoadMoreListener({
            loadData()
        }, requireView().findViewById<RecyclerView>(R.id.recycler))
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (context is TodaySSaleActivity){
                (context as TodaySSaleActivity).source
            }
            // Passes the whole item along with its type and id, and asserts both context and item
            // are non-null.
            ProductNavigator.openProduct((context!!), item!!.type, item!!.product_id, item)
        }
    }


    override fun loadData() {
        ApiClient.create(ProductListApi::class.java)
                .getJrtmProducts(arguments!!.getString(ARG_KEY),pageNum,pageSize)
                .compose(Transformers.io())
                .bindUntilDestroy(this)
                .subscribe({
                    // The refresh spinner is stopped on both the success and the failure path.
                    requireView().findViewById<SwipeLayout>(R.id.swipeLayout).isRefreshing = false
                    val data = it.data.datas
                    // A null or empty page ends load-more; any data lets the adapter ask for more.
                    if (data.isNullOrEmpty()) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                    // Example: after a refresh pageNum is 1, so the result replaces the list and
                    // pageNum becomes 2, and the next load-more requests page 2.
                    if (pageNum == 1){
                        adapter.setNewData(data)
                    }else{
                        adapter.addData(data)
                    }
                    // Advanced even when the page came back empty.
                    pageNum++
                },{
                    requireView().findViewById<SwipeLayout>(R.id.swipeLayout).isRefreshing = false
                    // On failure the adapter shows an EmptyView whose reload restarts from page 1.
                    // This is skipped when context is null.
                    adapter.loadMoreFail()
                    context?.let {ctx->
                        val emptyView = EmptyView(ctx)
                        adapter.emptyView = emptyView
                        emptyView.setOnReloadListener {
                            pageNum = 1
                            loadData()
                        }
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val ARG_KEY = StringDecoder.decode("FQ0fCA==")

        /**
         * A null key is stored as given, and loadData forwards it to the API unchanged.
         */
        fun newInstance(key: String?): ProductListFragment2 {
            val bundle = Bundle().apply {
                putString(ARG_KEY, key)
            }
            return ProductListFragment2().apply {
                arguments = bundle
            }
        }
    }

}
