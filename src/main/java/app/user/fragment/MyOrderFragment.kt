/*
 * Builds a tabbed order screen: a sliding tab strip sits over a view pager whose six pages are
 * order-type list fragments. The factory stores an integer under one argument key, and initView
 * reads it back under that same key and passes it unchanged to every child page, so both places
 * must keep using the same key. Each child also gets a status filter: null for the first page and
 * a fixed code for each of the others.
 */
package app.user.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorrovio.user.R
import com.flyco.tablayout.SlidingTabLayout
import app.core.common.ext.setViewPager
import app.ui.fragment.BaseListFragment
import app.core.StringDecoder

/**
 * 我的订单
 */
class MyOrderFragment : BaseListFragment() {
    var fragments: ArrayList<Fragment> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_order_my
    }


    companion object {
        fun newInstance(type: Int): MyOrderFragment {
            val args = Bundle()
            args.putInt(StringDecoder.decode("CAc7CBIFEBMKAQA="), type)
            val ntf = MyOrderFragment()
            ntf.arguments = args
            return ntf
        }
    }

    override fun initView() {
        // Tab titles pair by position with the fragments added below, so adding, removing or
        // reordering a tab means changing both lists in the same order.
        val type = arrayOf(StringDecoder.decode("hPHHhPDA"),StringDecoder.decode("h8P3iN31"),StringDecoder.decode("hc7Dicv0"),StringDecoder.decode("h//TiNfyusX0"),StringDecoder.decode("hODAiODpu930"),StringDecoder.decode("hPHZicj+"))

        val fragments: ArrayList<Fragment> = ArrayList()
        // requireArguments throws if no Bundle was set, and a Bundle without this key yields 0.
        val  userIdentity = requireArguments().getInt(StringDecoder.decode("CAc7CBIFEBMKAQA="))
        fragments.add(
            OrderTypeFragment.newInstance(
                null,
                userIdentity
            )
        )
        fragments.add(
            OrderTypeFragment.newInstance(
                StringDecoder.decode("UA=="),
                userIdentity
            )
        )
        fragments.add(
            OrderTypeFragment.newInstance(
                StringDecoder.decode("Ug=="),
                userIdentity
            )
        )
        fragments.add(
            OrderTypeFragment.newInstance(
                StringDecoder.decode("VQ=="),
                userIdentity
            )
        )
        fragments.add(
            OrderTypeFragment.newInstance(
                StringDecoder.decode("Uw=="),
                userIdentity
            )
        )
        fragments.add(
            OrderTypeFragment.newInstance(
                StringDecoder.decode("WA=="),
                userIdentity
            )
        )
        requireView().findViewById<SlidingTabLayout>(R.id.orderMyTabLayout)
            .setViewPager(requireView().findViewById(R.id.orderMyViewPager), type, childFragmentManager, fragments)
    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
