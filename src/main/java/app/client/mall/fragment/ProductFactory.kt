/*
 * Turns a home-tab category into a fragment by calling ProductListFragment.newInstance with q
 * first and null second.
 */
package app.client.mall.fragment

import androidx.fragment.app.Fragment
import app.fragment.ProductListFragment
import com.dorrovio.common.bean.product.ProductType

/**
 * Makes the product page of one home-tab category: the category's product list
 * ([ProductListFragment] with the category's q as its first argument). The children (sub-categories, whose cid
 * the caller sets to q) are not shown by that list.
 */
object ProductFactory {
    /**
     * Points to the object itself, so callers can reach newInstance through factory.
     */
    val factory = this

    fun newInstance(q: String?, children: ArrayList<ProductType>?): Fragment = ProductListFragment.newInstance(q, null)
}
