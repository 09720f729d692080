/*
 * Shows a paged two-column grid of products that match a keyword, with pull-to-refresh and
 * load-more. initView sets up the grid, the spacing, the item clicks and both listeners, and both
 * listeners end in loadData. loadData requests page pageNum and advances it after each success.
 * Pull-to-refresh first sets pageNum back to 1, so the reply replaces the list instead of adding
 * to it. The keyword comes from the fragment arguments, which loadData reads with arguments!!, so
 * it throws if the fragment was built without arguments.
 */
package app.mall.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.core.StringDecoder
import app.api.ProductListApi
import app.ui.fragment.BaseListFragment
import app.core.impl.net.ApiClient
import app.core.impl.router.ProductNavigator
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy2
import app.core.impl.widget.decoration.SpaceItemDecoration
import com.dorrovio.common.adapter.ProductTwoAdapter
import com.dorrovio.mall.activity.PddActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.mall_fragment_pdd.*

class PddFragment : BaseListFragment() {
    companion object {
        /**
         * The keyword's Bundle key: newInstance writes under it and loadData reads under it, so
         * both must use this constant.
         */
        @JvmField
        val ARG_KEY = StringDecoder.decode("Ah0L")

        /** The same tab, for callers that write create(key). */
        fun create(key: String): PddFragment = newInstance(key)

        /**
         * create forwards here, so both factories store the key the same way.
         */
        fun newInstance(key: String): PddFragment {
            return PddFragment().apply {
                arguments = Bundle().apply { putString(ARG_KEY, key) }
            }
        }
    }

    private val adapter = ProductTwoAdapter()
    override fun getLayoutId(): Int = com.dorrovio.mall.R.layout.mall_fragment_pdd

    override fun initView() {
        recycler.layoutManager = GridLayoutManager(context, 2)
        recycler.adapter = adapter
        recycler.addItemDecoration(SpaceItemDecoration(27))
        // Load-more just calls loadData, which asks for the current pageNum, the page after the
        // last one loaded.
        adapter.setOnLoadMoreListener(PddLoadMoreInvoker { loadData() }, recycler)
        swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to 1 makes the reply go through setNewData and replace the list.
                pageNum = 1
                loadData()
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val wayTitle = if (context is PddActivity) (context as PddActivity).title else ""
            // The clicked item's type and product_id choose where to navigate, and a null item
            // does nothing.
            item?.let { ProductNavigator.navigate(context!!, it.type, it.product_id, it) }
        }
    }

    override fun loadData() {
        // pageNum and pageSize set which slice comes back.
        ApiClient.create(ProductListApi::class.java)
            .getProductListByKeyword(300001, arguments!!.getString(ARG_KEY), null, null, pageNum, pageSize)
            .compose(Transformers.io())
            .bindUntilDestroy2(this)
            .subscribe({ res ->
                swipeLayout.setRefreshing(false)
                val datas = res.data.datas
                // An empty or null page ends load-more; any other page marks the load complete so
                // it can run again.
                if (datas.isNullOrEmpty()) adapter.loadMoreEnd() else adapter.loadMoreComplete()
                // Example: after a refresh pageNum is 1, so page 1 replaces the list and pageNum
                // becomes 2. The next load-more then adds page 2 to the end.
                if (pageNum == 1) adapter.setNewData(datas) else adapter.addData(datas)
                pageNum++
            }, {
                swipeLayout.setRefreshing(false)
                // pageNum is not advanced on error, so the next load-more asks for the same page
                // again.
                adapter.loadMoreFail()
            })
    }
}
