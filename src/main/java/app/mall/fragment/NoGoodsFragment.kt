/*
 * Shows one category's products in a list that grows as the user scrolls, fetching each page from
 * ProductApi.getInvalidShowProducts. newInstance stores the category in the arguments bundle,
 * onCreate reads it back, and initData attaches the adapter and its load-more callback before
 * sending the first request. Every response is appended to the adapter and replaces the minId
 * cursor, which the next request sends. The first request sends a cursor of 1.
 */
package app.mall.fragment

import android.os.Bundle
import app.core.StringDecoder
import app.api.ProductApi
import app.ui.fragment.BaseFragment
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import com.dorrovio.common.adapter.ProductOneAdapter
import kotlinx.android.synthetic.main.mall_fragment_no_goods.*
import java.math.BigInteger

/**
 * Lists products for one category, paging by a server-issued min_id cursor rather than a page
 * number.
 */
class NoGoodsFragment : BaseFragment() {
    companion object {
        @JvmField
        val ARG_KEY = StringDecoder.decode("EQYACQYLKz4HAA==")

        fun newInstance(category: String?): NoGoodsFragment {
            return NoGoodsFragment().apply {
                // A null category is stored as given, so the null check in onCreate is the first
                // place it fails.
                arguments = Bundle().apply { putString(ARG_KEY, category) }
            }
        }
    }

    // Paging cursor, replaced by the min_id of each response
    private var minId: BigInteger = BigInteger.valueOf(1L)
    /**
     * Set from the arguments in onCreate and sent unchanged with every page request.
     */
    private var category: String = ""
    private val adapter = ProductOneAdapter()
    override fun getLayoutId(): Int = com.dorrovio.mall.R.layout.mall_fragment_no_goods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if built without newInstance or with a null category, since both are asserted
        // non-null.
        category = arguments!!.getString(ARG_KEY)!!
    }

    override fun initData(savedInstanceState: Bundle?) {
        recycler.adapter = adapter
        // Each load-more request fetches the page after the current minId cursor.
        adapter.setOnLoadMoreListener(ProductListLoadMoreInvoker { loadProducts() }, recycler)
        // Loads the first page straight away; later pages come only from the load-more callback.
        loadProducts()
    }

    fun isLazyLoad(): Boolean = true

    private fun loadProducts() {
        ApiClient.create(ProductApi::class.java).getInvalidShowProducts(category, minId)
            .compose(Transformers.io())
            .bindUntilDestroy(this)
            .subscribe({ res ->
                val products = res.data.products
                val min_id = res.data.min_id
                // An empty or null product list ends paging; the adapter stops asking for more.
                if (products.isNullOrEmpty()) adapter.loadMoreEnd() else {
                    // Marks the pending load as finished before the new rows are added, so the
                    // adapter can ask for the next page once they show.
                    adapter.loadMoreComplete()
                    adapter.addData(products)
                }
                // The cursor advances even on an empty page, so the next request starts from the
                // returned min_id.
                minId = min_id
            }, {
                // On failure the cursor is left unchanged, so a retry asks for the same page.
                adapter.loadMoreFail()
            })
    }
}
