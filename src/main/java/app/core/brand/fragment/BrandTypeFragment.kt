/*
 * Builds the brand index screen from two lists: a horizontal one filled once from the hot-brand
 * request, and a vertical paged one filled by loadBrands. initData sets up layout managers, click
 * handlers and load-more before any request starts, so every result lands in an adapter that is
 * already attached. Taps on either list go through openBrand, which routes to the brand's product
 * list with the brand attached.
 */
package app.core.brand.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.BrandApi
import app.core.StringDecoder
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.ui.fragment.BaseFragment
import com.dorrovio.brand.R
import com.dorrovio.brand.adapter.BrandAdapter
import com.dorrovio.brand.adapter.BrandHotAdapter
import com.dorrovio.common.bean.product.BrandInfo
import com.xiaojinzi.component.impl.Router

/**
 * The brand index that BrandTypeActivity hosts: hot brands on top, then every brand with a row of
 * its products; a brand opens its page (BrandProductActivity, route "product_list").
 */
class BrandTypeFragment : BaseFragment() {
    private val hotAdapter = BrandHotAdapter()
    private val brandAdapter = BrandAdapter()

    override fun getLayoutId(): Int = R.layout.brand_fragment_type

    override fun initData(savedInstanceState: Bundle?) {
        val api = ApiClient.create(BrandApi::class.java)
        contentView.findViewById<RecyclerView>(R.id.hotRecycler).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = hotAdapter
        }
        contentView.findViewById<RecyclerView>(R.id.brandRecycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = brandAdapter
        }
        hotAdapter.setOnItemClickListener { _, _, position -> openBrand(hotAdapter.getItem(position)) }
        brandAdapter.setOnItemClickListener { _, _, position -> openBrand(brandAdapter.getItem(position)) }
        // Load-more is attached to the vertical list and fetches the next page through the same
        // api instance.
        brandAdapter.setOnLoadMoreListener({ loadBrands(api) }, contentView.findViewById(R.id.brandRecycler))

        // Hot brands are loaded once and never paged; a failed request leaves the row empty.
        api.getHotBrandList(null).compose(Transformers.ioScheduler()).subscribe({
            // isAdded drops a response that arrives after the fragment has left its activity.
            if (isAdded) hotAdapter.setNewData(it.data)
        }, { })
        loadBrands(api)
    }

    private fun loadBrands(api: BrandApi) {
        api.getBrandList(null, null, pageNum, pageSize).compose(Transformers.ioScheduler()).subscribe({
            if (!isAdded) return@subscribe
            // Page 1 replaces the list; every later page is appended to it.
            if (pageNum == 1) brandAdapter.setNewData(it.data.datas) else brandAdapter.addData(it.data.datas)
            // isLast stops further load-more calls; otherwise the adapter is ready to ask again.
            if (it.data.meta.isLast) brandAdapter.loadMoreEnd() else brandAdapter.loadMoreComplete()
            // pageNum only advances after a successful page, so a failed load-more asks for the
            // same page number again.
            pageNum++
        }, {
            if (isAdded) brandAdapter.loadMoreFail()
        })
    }

    private fun openBrand(info: BrandInfo?) {
        // A null brand opens nothing.
        if (info == null) return
        // The key BrandProductActivity_inject reads the brand from.
        Router.with(this).path("product_list").putSerializable(StringDecoder.decode("AwYOAxchMQcB"), info).navigate()
    }
}
