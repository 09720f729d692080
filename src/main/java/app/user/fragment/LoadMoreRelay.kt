/*
 * Wraps a lambda as a load-more listener and invokes it whenever the adapter asks for more items.
 */
package app.user.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreRelay(private val action: () -> Unit) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        this.action.invoke()
    }
}
