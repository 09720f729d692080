/*
 * Shows a paged list with a cursor held in page. Pull-to-refresh resets the cursor to 1, and
 * load-more repeats the request with the stored cursor. Each success stops the spinner and hides
 * any error page. It then ends load-more on an empty page, replaces the list on page 1 and appends
 * otherwise, and stores the server's min_id as the next cursor. A failure stops the spinner, marks
 * load-more failed and shows an error page with a retry.
 */
package app.circle.ui

import app.circle.CircleService
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.hideErrorPage
import app.core.impl.ui.showErrorPage
import app.ui.fragment.BaseListFragment
import com.dorrovio.circle.R
import com.dorrovio.circle.adapter.GoodGoodsSpecialAdapter
import kotlinx.android.synthetic.main.fragment_featurn.*

class GoodGoodsSpecialFragment : BaseListFragment() {
    private val adapter = GoodGoodsSpecialAdapter()
    // Starts at 1 and afterwards holds the server's min_id, not a page count, so only the value 1
    // selects the replace branch below.
    private var page = 1

    override fun getLayoutId() = R.layout.fragment_featurn

    override fun initView() {
        recycler.adapter = adapter

        swipeLayout.setOnRefreshListener {
            // Resetting before the request makes its response replace the list instead of
            // appending to it.
            page = 1
            loadData()
        }

        adapter.setOnLoadMoreListener({ loadData() }, recycler)
    }

    override fun loadData() {
        ApiClient.create(CircleService::class.java)
                .goodGoodsSpecial(page)
                .compose(Transformers.transformer())
                .bindUntilDestroy(this)
                .subscribe({ bean ->
                    swipeLayout.isRefreshing = false
                    hideErrorPage()

                    val data = bean.data
                    // A null or empty list ends load-more so the adapter stops requesting further
                    // pages.
                    if (data.list.isNullOrEmpty()) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                    // Example: refresh sends 1 and the reply has min_id 40, so the list is
                    // replaced; the next load-more sends 40 and appends.
                    if (page == 1) {
                        adapter.setNewData(data.list)
                    } else {
                        adapter.addData(data.list)
                    }
                    // the next request continues from the id returned by the server
                    page = data.min_id
                }, {
                    swipeLayout.isRefreshing = false
                    // page is left unchanged on failure, so the retry asks for the same cursor
                    // again.
                    adapter.loadMoreFail()
                    showErrorPage(it) {
                        loadData()
                    }
                })
    }
}
