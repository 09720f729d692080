/*
 * Shows a swipeable full-screen gallery of pictures. The pictures come from either a list of
 * products (using each product's pic) or a plain list of image strings, and products win when both
 * are given. onCreate builds one PhotoFragment per entry up front and hands that fixed list to a
 * pager adapter. In product mode, a details button appears only for pages whose product has a
 * non-blank product_id, and tapping it opens that page's product.
 */
package com.dorrovio.circle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.StringDecoder
import app.circle.ui.PhotoFragment
import app.core.impl.router.ProductNavigator
import app.core.impl.ui.setClickDebounced
import com.dorrovio.circle.R
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.CustomPhotoBean
import com.dorrovio.common.bean.product.ProductBean
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.android.synthetic.main.college_activity_photo_view.*

@RouterAnno(
    path = "photo_view"
)
class PhotoViewActivity : BaseAct() {
    companion object {
        @JvmField
        val listKey = StringDecoder.decode("BRUbDA==")
        @JvmField
        val indexKey = StringDecoder.decode("CBoLCAs=")

        /**
         * Packs the list and starting position as Intent extras under the two decoded keys, then
         * starts the activity with a plain Intent rather than the router.
         */
        fun start(context: Context, index: Int, list: ArrayList<CustomPhotoBean>) {

            val intent = Intent(context, PhotoViewActivity::class.java)
            intent.putExtra(listKey, list)
            intent.putExtra(indexKey, index)
            context.startActivity(intent)
        }
    }

    // Starting page. In product mode it must be a valid position in productList, because it is
    // also used directly to index that list.
    @AttrValueAutowiredAnno("index")
    @JvmField
    var index = 0

    @AttrValueAutowiredAnno("data")
    @JvmField
    var productList: ArrayList<ProductBean>? = null

    @AttrValueAutowiredAnno("imageList")
    @JvmField
    var imageList: ArrayList<String>? = null

    @AttrValueAutowiredAnno("productId")
    @JvmField
    var productId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Component.inject(this)

        // finish() does not return, so setup stops here explicitly when both lists are null.
        if (productList == null && imageList == null) {
            finish()
            return
        }

        setContentView(R.layout.college_activity_photo_view)
        val fragments = arrayListOf<Fragment>()
        if (productList != null) {
            productList!!.forEach {

                fragments.add(PhotoFragment.newInstance(it.pic))
            }
        } else {
            imageList!!.forEach {

                fragments.add(PhotoFragment.newInstance(it))
            }
        }

        // The adapter only returns fragments already built above, so the set of pages is fixed
        // once the screen is set up.
        viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {

                return fragments.size
            }

            override fun getItem(i: Int): Fragment {

                return fragments[i]
            }
        }
        indicator.bindPager(viewPager)

        // Set after the adapter is attached so the pager has pages to jump to. The page listener
        // is registered only later, so the button state for this first page is computed explicitly
        // just below.
        viewPager.currentItem = index
        if (productList != null) {
            val currentItem = productList!![index]
            // Example: a product_id of null or blank hides the button, while a value such as 123
            // shows it.
            showGoodsDetailTv.visibility =
                if (currentItem.product_id.isNullOrBlank())
                    View.GONE
                else
                    View.VISIBLE

            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    val product = productList!![position]
                    showGoodsDetailTv.visibility =
                        if (product.product_id.isNullOrBlank())
                            View.GONE
                        else
                            View.VISIBLE
                }
            })

            // Reads the pager's current item at click time, so it opens the product on the visible
            // page.
            showGoodsDetailTv.setClickDebounced {
                val product = productList!![viewPager.currentItem]
                ProductNavigator.navigate(
                    this,
                    product.type,
                    product.product_id,
                    product
                )
            }

        }
    }

    // Returns false to BaseAct for this screen.
    override fun isSwipeEnabled(): Boolean {
        return false
    }
}
