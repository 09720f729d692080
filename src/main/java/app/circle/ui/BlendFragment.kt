package app.circle.ui

import android.os.Bundle

import app.core.StringDecoder
import app.circle.CircleService
import app.ui.fragment.BaseFragment
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.util.KeyboardUtils

import com.dorrovio.circle.R
import com.dorrovio.circle.adapter.BlendAdapter
import com.dorrovio.common.view.SearchEmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.college_swipe_layout.*

class BlendFragment : BaseFragment() {

    private val adapter = BlendAdapter()

    override fun getLayoutId(): Int = R.layout.college_swipe_layout

    override fun initData(savedInstanceState: Bundle?) {
        recycler.adapter = adapter
        adapter.setOnLoadMoreListener(
            BlendLoadMoreWrapper(::loadData),
            recycler
        )
        swipeLayout
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    showLoading()
                    loadData()
                }
            })
        showLoading()
        loadData()
    }

    private fun loadData() {
        val id = arguments!!.getString(ARG_KEY, "")

        ApiClient.create(CircleService::class.java)
            .getBlendList(pageNum, 300, id)
            .compose(Transformers.applyObservableSimple())
            .bindUntilDestroy(this)
            .subscribe({
                val list = it.data

                dismissLoading()

                swipeLayout.setRefreshing(false)
                if (list.isNullOrEmpty()) {
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }

                if (pageNum == 1) {
                    adapter.setNewData(list)
                    if (list.isNullOrEmpty()) {
                        adapter.setEmptyView(SearchEmptyView(context!!))
                    }
                } else {
                    adapter.addData(list)
                }
                pageNum++
            }, {
                adapter.loadMoreFail()
                swipeLayout.setRefreshing(false)
                dismissLoading()
            })
    }

    fun refresh() {
        if (KeyboardUtils.isSoftInputShown(activity)) {
            KeyboardUtils.hideSoftInput(activity)
        }
        swipeLayout.setRefreshing(true)
        pageNum = 1
        showLoading()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val ARG_KEY = StringDecoder.decode("")

        fun newInstance(id: String?) =
            (Bundle().apply {
                putString(ARG_KEY, id)
            }).run {
                val fragment = BlendFragment()
                fragment.arguments = this
                fragment
            }
    }

}
