/*
 * Builds its whole view in code: a single-line search box, then a history container and a result
 * list that share the space, with only one shown at a time. search swaps the container for the
 * list, resets the page counter to 1 and calls loadPage, and the adapter's load-more calls
 * loadPage again for each next page. word and type hold the current query, so every page asks for
 * the same thing.
 */
package com.dorrovio.ui.activity.index

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ProductListApi
import app.core.data.local.search.SearchHistoryStore
import app.core.impl.net.ApiClient
import app.core.impl.router.ProductNavigator
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.fragment.HistorySearchFragment
import com.dorrovio.R
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.mall.adapter.SearchAdapter

/**
 * The product search screen (opened from the home search bar and the sale/selection menus): a
 * search box over a container (id container) that holds the history and hot words
 * (HistorySearchFragment) until a search, and the result list (SearchAdapter) below it.
 * [search] is what the box's search action and the fragment's chips call: it records the word in
 * SearchHistoryStore and lists the matching products, page by page.
 */
class SearchActivity : BaseAct() {

    /**
     * Public and read by HistorySearchFragment.newInstance in onCreate, so it carries whatever
     * value was set before then. Each search overwrites it.
     */
    var type: Int = 0
    private var word: String = ""
    private val adapter = SearchAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recycler = RecyclerView(this).apply {
            id = R.id.recycler
            layoutManager = LinearLayoutManager(this@SearchActivity)
            visibility = View.GONE
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(EditText(this@SearchActivity).apply {
                id = R.id.searchEdit
                setSingleLine()
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                // Any editor action runs a search, not only the search key, and returning true
                // consumes the action.
                setOnEditorActionListener { v, _, _ ->
                    search(v.text.toString(), type)
                    true
                }
            })
            // Both take weight 1 at zero height, and since one of them is always gone, the visible
            // one fills the space under the box.
            addView(FrameLayout(this@SearchActivity).apply { id = R.id.container },
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(recycler, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        recycler.adapter = adapter
        adapter.setOnLoadMoreListener({ loadPage() }, recycler)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { ProductNavigator.navigate(this, it.type, it.product_id, it) }
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, HistorySearchFragment.newInstance(type))
                .commitAllowingStateLoss()
    }

    fun search(word: String, type: Int) {
        val text = word.trim()
        // Example: "  shoes " becomes "shoes", while blank input does nothing and keeps the
        // previous results.
        if (text.isEmpty()) return
        this.type = type
        this.word = text
        findViewById<EditText>(R.id.searchEdit).apply {
            // Writes the trimmed word back, so a chip's word shows in the box, with the cursor at
            // its end.
            setText(text)
            setSelection(text.length)
        }
        SearchHistoryStore.store.add(text)
        findViewById<View>(R.id.container).visibility = View.GONE
        findViewById<View>(R.id.recycler).visibility = View.VISIBLE
        page = 1
        loadPage()
    }

    private fun loadPage() {
        // asked keeps the page this request is for, and page itself moves only when a successful
        // response arrives.
        val asked = page
        ApiClient.create(ProductListApi::class.java)
                .searchProducts(asked, pageSize, type, word, null, 0, null)
                .compose(Transformers.ioScheduler())
                .bindUntilDestroy(this)
                .subscribe({
                    val data = it.data
                    if (data == null) {
                        adapter.loadMoreFail()
                        return@subscribe
                    }
                    // Page 1 replaces the list and later pages append. page advances only after a
                    // success, so a failed page is asked for again the next time.
                    if (asked == 1) adapter.setNewData(data.datas) else adapter.addData(data.datas)
                    if (data.meta.isLast) adapter.loadMoreEnd() else adapter.loadMoreComplete()
                    page = asked + 1
                }, {
                    adapter.loadMoreFail()
                })
    }
}
