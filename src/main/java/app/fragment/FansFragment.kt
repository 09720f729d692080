/*
 * Shows a paged list of invite details for the id passed in its arguments, using Fans2Adapter.
 * Pull-to-refresh and the adapter's load-more listener both call loadData, which requests the page
 * held in the shared pageStart counter. Each successful response either replaces the list (page 1)
 * or is appended to it, and then the counter moves forward. Instances should be created with
 * newInstance, because loadData reads the id from arguments with a non-null assertion.
 */
package app.fragment

import android.os.Bundle
import app.core.StringDecoder
import app.api.UserApi
import app.ui.fragment.BaseListFragment
import app.main.common.navigation.NavigatorHolder
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import com.dorrovio.R
import com.dorrovio.common.view.NewEmptyView
import com.dorrovio.ui.adapter.Fans2Adapter
import kotlinx.android.synthetic.main.fragment_fans.*
import java.math.BigInteger

class FansFragment : BaseListFragment() {


    val adapter = Fans2Adapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_fans
    }

    override fun initView() {
        recycler.adapter = adapter
        swipeLayout.setOnRefreshListener {
            // Resetting to page 1 makes the next response replace the list instead of being
            // appended to it.
            pageStart = BigInteger.valueOf(1)
            loadData()
        }
        adapter.setOnLoadMoreListener(::loadData, recycler)

    }

    override fun loadData() {
        ApiClient.instance
            .create(UserApi::class.java)
            .getInviteDetails(arguments!!.getInt(ARG_ID), pageStart)
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe(
                {
                    swipeLayout.isRefreshing = false

                    val data = it.data
                    if (data.isNullOrEmpty()) {
                        adapter.loadMoreEnd()
                        // The placeholder is built only once, and only for an empty first page;
                        // its button opens the user's invite screen through the navigator.
                        if (pageStart == BigInteger.valueOf(1) && adapter.emptyView == null) {
                            adapter.emptyView = NewEmptyView(activity!!).setImage(R.drawable.defeated).setMessage(StringDecoder
                                .decode("ht/kiP7btuPujN3Y")).setButtonAction{ NavigatorHolder.instance.toMyInvite(context!!) }.setButtonText(StringDecoder
                                .decode("h/bHhczwudPPgu7mgObhnMDalNrWhdb5"))
                        }
                    } else {
                        adapter.loadMoreComplete()
                    }

                    if (pageStart == BigInteger.valueOf(1)) {
                        adapter.setNewData(data)
                    } else {
                        adapter.addData(data)
                    }
                    // The counter moves forward even after an empty page. For example, after a
                    // refresh, page 1 with items leads to page 2, and a later load-more appends
                    // page 2 and moves to 3.
                    pageStart = pageStart.add(BigInteger.ONE)
                },
                {
                    adapter.loadMoreFail()
                }
            )

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

        /**
         * Bundle key that newInstance and loadData share for the id.
         */
        val ARG_ID = StringDecoder.decode("FQ0fCA==")

        fun newInstance(id: Int): FansFragment {
            val args = Bundle()
            args.putInt(ARG_ID, id)
            val fragment = FansFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
