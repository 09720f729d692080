/*
 * Builds a five-column grid of platforms from one server request made when the fragment
 * initialises. Taps look up the tapped entry in the adapter's data and hand it to JumpUtil.
 */
package app.core.shop.page

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ProductListApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.ui.fragment.BaseFragment
import com.dorrovio.R
import com.dorrovio.common.bean.jump.CommonJumpBean
import com.dorrovio.common.jump.JumpUtil
import com.dorrovio.mall.adapter.ShopPlatformAdapter

/**
 * Home tab 1 (icon_home_dao_hang): the platform navigation page. The shop platforms from
 * ProductListApi.getShopPlatforms are shown five to a row; a tap opens the platform's jump.
 */
class ShopFragment : BaseFragment() {

    private val adapter = ShopPlatformAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_shop

    override fun initData(savedInstanceState: Bundle?) {
        // initData needs the fragment's view to exist already; view!! throws if it does not.
        val recycler = view!!.findViewById<RecyclerView>(R.id.recycler)
        // With 5 spans and no span lookup, each platform takes one cell, so a row holds five.
        recycler.layoutManager = GridLayoutManager(context, 5)
        recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            JumpUtil.jump(context!!, adapter.data[position] as CommonJumpBean)
        }
        // The list is requested once, when the fragment initialises; nothing here reloads it.
        loadPlatforms()
    }

    private fun loadPlatforms() {
        ApiClient.instance.getService(ProductListApi::class.java)
                .getShopPlatforms()
                .compose(Transformers.applySchedulers())
                .bindUntilDestroy(this)
                .subscribe({
                    // Each answer replaces the grid's data; an error is ignored and the grid keeps
                    // what it had.
                    adapter.setNewData(it.data)
                }, {})
    }
}
