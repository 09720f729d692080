/*
 * Wraps a Kotlin lambda as BaseQuickAdapter's load-more listener, calling it on each request.
 */
package app.circle.ui

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreRequester(val callback: () -> Unit) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        callback.invoke()
    }
}
