/*
 * Shows the user's exchanged prizes as a paged list, with pull-to-refresh and load-more.
 * loadPrizes always requests the page in pageIndex. A successful response replaces the list on
 * page 1 or appends to it on later pages, then moves pageIndex forward. Refreshing resets
 * pageIndex to 1, while load-more reuses its current value. Each response also stores a rule text,
 * which the title bar menu item passes on through the router.
 */
package com.dorrovio.act.activity

import android.os.Bundle
import app.core.StringDecoder
import app.core.api.EveryDayApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.hideErrorView
import app.core.impl.ui.showErrorView
import com.dorrovio.act.R
import com.dorrovio.act.adapter.MyPrizeAdapter
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.view.ntf.NtfEmptyView
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlinx.android.synthetic.main.act_activity_myexchangeprize.*

@RouterAnno(path = "my_dh_prize", interceptorNames = arrayOf("user.login"))
class MyExchangePrizeActivity : BaseAct() {
    private val adapter: MyPrizeAdapter = MyPrizeAdapter()
    // The next page to request; it starts at 1 and is reset only by pull-to-refresh.
    private var pageIndex: Int = 1
    // Null until the first successful load, and replaced on each later response.
    private var rule: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_activity_myexchangeprize)
        recycler.adapter = adapter
        titleBar.inflateMenu(R.menu.howtoprize)
        titleBar.setOnMenuItemClickListener {
            if (it.itemId == R.id.how_prize) {
                // Before the rule has loaded, the click is consumed but does nothing.
                if (rule.isNullOrBlank()) return@setOnMenuItemClickListener true
                // Passes the rule text and a second decoded string as parameters to the route's
                // target.
                Router.with(this)
                    .host(StringDecoder.decode("AAQf"))
                    .path(StringDecoder.decode("CUE="))
                    .putString(StringDecoder.decode("FAYD"), rule!!)
                    .putString(StringDecoder.decode("FR0bARY="), StringDecoder.decode("hNLtic79tsPogdf5"))
                    .navigate()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
        loadPrizes()
        swipeLayout.setOnRefreshListener {
            pageIndex = 1
            loadPrizes()
        }
        adapter.setOnLoadMoreListener({
            loadPrizes()
        }, recycler)
    }

    private fun loadPrizes() {
        ApiClient.getApi(EveryDayApi::class.java)
            .prizes(pageIndex)
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe({
                swipeLayout.isRefreshing = false
                hideErrorView()
                rule = it.data.rule
                // An empty or null page ends load-more; the empty view is created only once, and
                // only for page 1.
                if (it.data.lists.isNullOrEmpty()) {
                    //为空
                    if (pageIndex == 1 && adapter.emptyView == null)
                        adapter.emptyView = NtfEmptyView(baseAct).apply {
                            setMsg(StringDecoder.decode("h/bHi+nqufbYjM33j9bAkvPkls3JhP3lmsHZgdzh"))
                        }
                    adapter.loadMoreEnd()
                } else
                    adapter.loadMoreComplete()
                if (pageIndex == 1) adapter.setNewData(it.data.lists)
                else adapter.addData(it.data.lists)
                // The index moves forward after every successful response, even an empty one; for
                // example, a refresh that returns page 1 leaves it at 2.
                pageIndex += 1
            }, {
                // On failure pageIndex does not change, so the retry in showErrorView and the next
                // load-more ask for the same page again.
                if (pageIndex == 1 && adapter.emptyView == null) adapter.emptyView = NtfEmptyView(baseAct).apply {
                    setMsg(StringDecoder.decode("h/bHi+nqufbYjM33j9bAkvPkls3JhP3lmsHZgdzh"))
                }
                swipeLayout.isRefreshing = false
                adapter.loadMoreFail()
                showErrorView(it) { loadPrizes() }
            })
    }
}
