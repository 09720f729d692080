/*
 * Builds a two-pane category screen in code: the list fills from the index request, and each tap
 * swaps that category's product fragment into the right-hand container. The adapter is created
 * first so that both the click handler and the request callback can reach it.
 */
package com.dorrovio.ui.activity.index

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.IndexApi
import app.client.mall.fragment.ProductFactory
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import com.dorrovio.R
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.product.ProductType
import com.dorrovio.mall.adapter.TypeAdapter

/**
 * The category screen (home "type" icon): the index's product categories (TypeAdapter) in a list on
 * the left; a tap shows that category's products (ProductFactory) in the container beside it.
 */
class TypeActivity : BaseAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = TypeAdapter()
        // getItem yields null for a position with no data, so such a tap shows nothing.
        adapter.setOnItemClickListener { _, _, position -> adapter.getItem(position)?.let { show(it) } }
        val types = RecyclerView(this).apply {
            id = R.id.recycler
            layoutManager = LinearLayoutManager(this@TypeActivity)
            this.adapter = adapter
        }
        // A LinearLayout is horizontal by default. The list takes its content's width, and the
        // container, with width 0 and weight 1, takes the rest; for example, 1080 px wide with a
        // 300 px list leaves 780 px.
        setContentView(LinearLayout(this).apply {
            addView(types, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
            addView(FrameLayout(this@TypeActivity).apply { id = R.id.container },
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        })

        // A missing product_type becomes an empty list, and bindUntilDestroy drops the answer once
        // the screen is gone.
        ApiClient.create(IndexApi::class.java)
                .loadIndex()
                .compose(Transformers.applySchedulers())
                .bindUntilDestroy(this)
                .subscribe({ res ->
                    adapter.setNewData(res.data?.product_type.orEmpty())
                }, {})
    }

    private fun show(type: ProductType) {
        // Every child is stamped with the parent's q as its cid before the list goes to the
        // fragment.
        type.children?.forEach { it.cid = type.q }
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProductFactory.factory.newInstance(type.q, type.children))
                .commitAllowingStateLoss()
    }
}
