package app.circle.ui

import com.chad.library.adapter.base.BaseQuickAdapter

class BlendLoadMoreWrapper(val action: () -> Unit) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        action.invoke()
    }
}
