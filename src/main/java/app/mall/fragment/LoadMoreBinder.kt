/*
 * Runs the given callback each time a BaseQuickAdapter asks for more items.
 */
package app.mall.fragment

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreBinder(private val callBack: () -> Unit) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        callBack()
    }
}
