package app.circle.loadmore

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 *@brief 加载更多
 */
class LoadMoreWrapper(val action: () -> Unit) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        action.invoke()
    }
}
