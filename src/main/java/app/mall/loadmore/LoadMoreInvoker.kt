/*
 * Calls the supplied callback on every load-more request from a BaseQuickAdapter.
 */
package app.mall.loadmore

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreInvoker(private val callback: () -> Unit) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        callback()
    }

}
