/*
 * Runs the given action each time the adapter asks for more items.
 */
package app.mall.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

class Sale99LoadMoreInvoker(private val action: () -> Unit) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() = action()
}
