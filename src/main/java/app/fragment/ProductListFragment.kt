/*
 * Shows a paged product list: each load asks the product list API for page pageStart, filtered by
 * the two string arguments, then replaces the adapter's data on page 1 or appends it on later
 * pages, and advances pageStart. Pull-to-refresh resets pageStart to 1 and reloads, and the
 * adapter's load-more callback fetches the next page. Tapping an item opens that product, and the
 * button jumps back to the top.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.StringDecoder
import app.api.ProductListApi
import app.ui.fragment.BaseListFragment
import app.core.impl.net.ApiClient
import app.core.impl.router.ProductNavigator
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setClickDebounced
import com.dorrovio.R
import com.dorrovio.common.adapter.ProductOneAdapter
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.view.SearchEmptyView
import com.dorrovio.common.view.layout.SwipeLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.math.BigInteger

class ProductListFragment : BaseListFragment() {

    companion object {
        val KEY_ARG1 = StringDecoder.decode("FQ0fCA==")
        val KEY_ARG2 = StringDecoder.decode("FRUI")

        /**
         * Either argument may be null; both are stored under the decoded keys and read back in
         * each loadData call.
         */
        fun newInstance(arg1: String?, arg2: String?) =
            ProductListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ARG1, arg1)
                    putString(KEY_ARG2, arg2)
                }
            }
    }

    private val adapter = ProductOneAdapter()
    override fun getLayoutId() = R.layout.fragment_list

    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        view!!.findViewById<FloatingActionButton>(R.id.fab).setClickDebounced {
            view!!.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(0)
            view!!.findViewById<FloatingActionButton>(R.id.fab).visibility = View.INVISIBLE
        }


        view!!.findViewById<SwipeLayout>(R.id.swipeLayout).setOnRefreshListener {
            // Resetting to 1 sends the next response down the first-page branch, so the list is
            // replaced instead of appended to.
            pageStart = (1).toBigInteger()
            loadData()
        }
        adapter.setOnLoadMoreListener(
            { loadData() }, view!!.findViewById<RecyclerView>(R.id.recycler)
        )

        adapter.setOnItemClickListener { _, _, position ->
            (adapter.getItem(position) as ProductBean).let {
                ProductNavigator.navigateToProduct(
                    context!!,
                    it.type,
                    it.product_id,
                    it
                )
            }
        }
    }

    override fun loadData() {
        ApiClient.create(ProductListApi::class.java)
            .getXuanpinProducts(
                pageStart,
                arguments!!.getString(KEY_ARG1),
                arguments!!.getString(KEY_ARG2)
            )
            .compose(Transformers.io())
            .bindUntilDestroy(this)
            .subscribe({
                // The spinner is stopped in both the success and the error callback, so a refresh
                // never stays spinning.
                view!!.findViewById<SwipeLayout>(R.id.swipeLayout).isRefreshing = false
                // 没有更多数据
                if (it.data.isNullOrEmpty()) {
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }

                // For example, after a refresh pageStart is 1, so an empty result shows the empty
                // view and clears the list; at page 3 the data is appended and pageStart becomes
                // 4.
                if (pageStart == (1).toBigInteger()) {
                    if (it.data.isNullOrEmpty()) {
                        context?.let { ctx ->
                            adapter.emptyView = SearchEmptyView(ctx).apply {
                                showEmpty()
                            }
                        }
                    }
                    adapter.setNewData(it.data)
                } else adapter.addData(it.data)

                // This also runs when the page came back empty.
                pageStart = pageStart.add(BigInteger.ONE)
            }, {
                view!!.findViewById<SwipeLayout>(R.id.swipeLayout).isRefreshing = false
                // pageStart is left unchanged here, so a retry requests the same page again.
                adapter.loadMoreFail()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
