/*
 * An order screen of five tabs under one search box. Each tab is an OrderListFragment for the same
 * type and user identity, with its own status index. newInstance writes the two arguments and
 * initView reads them back under the same decoded keys, so the keys must change together in both
 * places. Tab switches and search actions both end in searchCurrentTab, which takes the layout's
 * current position and forwards the key to the list at that index in fragments.
 */
package app.user.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorrovio.common.view.DJEditText
import com.dorrovio.user.R
import com.flyco.tablayout.SlidingTabLayout
import app.core.common.ext.setViewPager
import app.core.StringDecoder
import app.core.impl.util.KeyboardUtils
import app.core.impl.util.input.SearchInputBinder
import app.ui.fragment.BaseListFragment
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 订单
 */
class OrderTypeFragment : BaseListFragment() {
    /**
     * Holds the tab lists in tab order; searchCurrentTab relies on that order when it indexes by
     * the current tab.
     */
    var fragments: ArrayList<Fragment> = arrayListOf()
    var listener: OrderListFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.user_fragment_order_type
    }


    /**
     * The type may be null and is stored as is. userIdentity is passed unchanged down to every
     * OrderListFragment.
     */
    companion object {
        fun newInstance(type: String?,userIdentity: Int): OrderTypeFragment {
            val args = Bundle()
            // initView reads both values back with these same decoded keys.
            args.putString(StringDecoder.decode("FQ0fCA=="), type)
            args.putInt(StringDecoder.decode("CAc7CBIFEBMKAQA="), userIdentity)
            val ntf = OrderTypeFragment()
            ntf.arguments = args
            return ntf
        }
    }

    override fun initView() {
        // Five titles line up with status indexes 0 to 4 below. The tab layout pairs them by
        // position, so adding or reordering one means changing both.
        val type = arrayOf(StringDecoder.decode("hPHHhPDA"), StringDecoder.decode("hMPdicjwuc3Q"), StringDecoder.decode("hMPdi+fet9XJ"), StringDecoder.decode("hMPdisj7uM/5"), StringDecoder.decode("hMPdiNfZufTm"))
        // getInt returns 0 if the Bundle has no such key.
        val userIdentity = requireArguments().getInt(StringDecoder.decode("CAc7CBIFEBMKAQA="))

        // Every tab shares the same type from the arguments and differs only in its status index.
        fragments.add(OrderListFragment.newInstance(requireArguments().getString(StringDecoder.decode("FQ0fCA==")), 0, null, userIdentity))
        fragments.add(OrderListFragment.newInstance(requireArguments().getString(StringDecoder.decode("FQ0fCA==")), 1, null, userIdentity))
        fragments.add(OrderListFragment.newInstance(requireArguments().getString(StringDecoder.decode("FQ0fCA==")), 2, null, userIdentity))
        fragments.add(OrderListFragment.newInstance(requireArguments().getString(StringDecoder.decode("FQ0fCA==")), 3, null, userIdentity))
        fragments.add(OrderListFragment.newInstance(requireArguments().getString(StringDecoder.decode("FQ0fCA==")), 4, null, userIdentity))
        // Titles and fragments go in as parallel lists through childFragmentManager, so the tab
        // lists are nested in this fragment rather than in the activity.
        requireView().findViewById<SlidingTabLayout>(R.id.orderListTabLayout).setViewPager(requireView().findViewById(R.id.orderListViewPager), type, childFragmentManager, fragments)
        // On a tab change the search box is cleared, and the newly selected tab is searched with a
        // null key so it shows unfiltered results again.
        requireView().findViewById<SlidingTabLayout>(R.id.orderListTabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                requireView().findViewById<DJEditText>(R.id.searchEdit).setText(null)
                searchCurrentTab(null)
            }

            // Tapping the tab already shown neither clears the box nor searches again.
            override fun onTabReselect(position: Int) {}
        })
        // A search action from the edit box applies only to the currently visible tab.
        SearchInputBinder.bindAction(requireView().findViewById(R.id.searchEdit), action = {
            searchCurrentTab(it)
        })
    }


    /**
     * Hiding the keyboard first keeps it from covering the refreshed list. The cast assumes
     * fragments holds only OrderListFragment and that its index matches the tab index.
     */
    fun searchCurrentTab(key: String?) {
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(activity)
        }
        // currentTab is the layout's selected position. For example, it is 2 after the third title
        // is picked, which selects fragments[2], the list built with status 2.
        val tab =
            requireView().findViewById<SlidingTabLayout>(R.id.orderListTabLayout).currentTab
        (fragments[tab] as OrderListFragment).search(key)
    }

    /**
     * Nothing is fetched here; this fragment only hosts the tab lists.
     */
    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
