/*
 * Loads the VIP page's numbers and shows them in four text views. initData hooks up the sort bar
 * and makes the first request, and every sort change repeats the same request. The response's data
 * is written back to JSON and parsed again as a VipDetailBean, which turns the loosely typed
 * payload into typed fields.
 */
package app.core.discover.page

import android.os.Bundle
import android.widget.TextView
import app.api.VipApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.util.GsonUtils
import app.ui.fragment.BaseFragment
import com.dorrovio.R
import com.dorrovio.common.bean.VipDetailBean
import com.dorrovio.ui.view.VipContributeSortBar
import com.google.gson.Gson

/**
 * Home tab 2 (icon_home_vip): the VIP page. VipApi.getVipPage's untyped payload is read as a
 * VipDetailBean (direct and second-level members, valid members, rebate); the contribution sort
 * bar asks for the page again when its sort changes.
 */
class DiscoverFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_discover

    override fun initData(savedInstanceState: Bundle?) {
        // view!! requires initData to run after the fragment's view exists.
        view!!.findViewById<VipContributeSortBar>(R.id.sortBar).setOnSortChangedListener {
            loadVipPage()
        }
        loadVipPage()
    }

    private fun loadVipPage() {
        // Results arrive on the schedulers that Transformers sets. The subscription ends when the
        // fragment is destroyed, and failures are ignored.
        ApiClient.instance.getService(VipApi::class.java)
                .getVipPage()
                .compose(Transformers.applySchedulers())
                .bindUntilDestroy(this)
                .subscribe({
                    // A response without data leaves the screen as it is.
                    val data = it.data ?: return@subscribe
                    showDetail(GsonUtils.fromJson(Gson().toJson(data), VipDetailBean::class.java))
                }, {})
    }

    private fun showDetail(detail: VipDetailBean) {
        // The view can be gone by the time a late response arrives; then nothing is shown.
        val root = view ?: return
        root.findViewById<TextView>(R.id.mySubTv).text = detail.mySub.toString()
        root.findViewById<TextView>(R.id.mySubTwoTv).text = detail.mySubTwo.toString()
        root.findViewById<TextView>(R.id.validPersonTv).text = detail.validPerson.toString()
        root.findViewById<TextView>(R.id.mySubRebateTv).text = detail.getMySubRebate()
    }
}
