/*
 * Shows a list from a single CircleService request in a recycler, reloads it on pull-to-refresh
 * and opens an item screen on tap. Each response stops the refresh spinner, hides any error page
 * and replaces the whole list. A failure shows an error page whose retry runs the same request
 * again.
 */
package app.circle.ui

import app.circle.CircleService
import app.core.impl.net.ApiClient
import app.main.common.navigation.NavigatorHolder
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.hideErrorPage
import app.core.impl.ui.showErrorPage
import app.ui.fragment.BaseListFragment
import com.dorrovio.circle.R
import com.dorrovio.circle.adapter.FunHairRingAdapter
import kotlinx.android.synthetic.main.fragment_featurn.*

class FunHairRingFragment : BaseListFragment() {
    val adapter = FunHairRingAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_featurn

    override fun initView() {
        // recycler and swipeLayout come from the synthetic layout import, so this must run after
        // the layout has been inflated.
        recycler.adapter = adapter

        swipeLayout.setOnRefreshListener { loadData() }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                // context!! throws if the fragment is detached when the tap arrives, and a
                // position for which getItem returns null is ignored.
                NavigatorHolder.itemNavigator.open(context!!, it.title, it.id)
            }
        }
    }

    override fun loadData() {
        ApiClient.create(CircleService::class.java)
                .observable()
                .compose(Transformers.transformer())
                .bindUntilDestroy(this)
                .subscribe({ bean ->
                    swipeLayout.isRefreshing = false
                    hideErrorPage()

                    // setNewData replaces the contents, so this list has no paging or appending.
                    adapter.setNewData(bean.data)
                }, {
                    swipeLayout.isRefreshing = false
                    showErrorPage(it) {
                        loadData()
                    }
                })
    }
}
