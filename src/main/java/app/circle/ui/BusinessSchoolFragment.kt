package app.circle.ui

import android.os.Bundle

import app.circle.CircleService
import app.ui.fragment.BaseFragment
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.hideErrorPage
import app.core.impl.ui.showErrorPage

import com.dorrovio.circle.R
import com.dorrovio.circle.adapter.BusinessSchoolTypesAdapter
import com.dorrovio.common.view.toolbar.MyToolBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.college_fragment_business_school.*

class BusinessSchoolFragment : BaseFragment() {

    private val adapter = BusinessSchoolTypesAdapter()

    override fun getLayoutId(): Int = R.layout.college_fragment_business_school

    override fun initData(savedInstanceState: Bundle?) {
        (titleBar as MyToolBar).hideNavigationIcon()
        recycler.adapter = adapter
        swipeLayout
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadTypes()
                }
            })
        loadTypes()
    }

    private fun loadTypes() {
        ApiClient.create(CircleService::class.java)
            .getBusinessSchool()
            .compose(Transformers.applyObservableSimple())
            .bindUntilDestroy(this)
            .subscribe({
                swipeLayout.setRefreshing(false)
                hideErrorPage()

                adapter.setNewData(it.data.types)
            }, {
                swipeLayout.setRefreshing(false)
                showErrorPage(it) { loadTypes() }
            })
    }

    override fun useImmersionBar(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
