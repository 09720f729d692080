/*
 * Opens the picture viewer at a given position for a list of products. Logged-in users with an
 * adzone id first reload the products from ProductRepository behind a loading dialog, logged-in
 * users without one are sent to authorization, and logged-out users see the passed list as is.
 */
package com.dorrovio.circle.adapter

import app.main.common.navigation.NavigatorHolder
import app.core.impl.util.AppConfig
import app.core.impl.util.UserManager
import app.core.common.util.share.ProductStorage as ProductRepository
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.util.third.AlibcUtil
import io.reactivex.android.schedulers.AndroidSchedulers

class ProductLoadAction(
    private val position: Int,
    private val adapter: BlendAdapter,
    private val list: List<ProductBean>?
) : Function0<Unit> {
    override fun invoke() {
        if (AppConfig.checkUserAuth()) {
            val userBean = UserManager.getUser()!!
            val adzoneId = userBean.taobaoAdzoneId
            // A blank or null id triggers authorization and shows no pictures.
            if (adzoneId.isNullOrBlank()) {
                AlibcUtil.alibcAuth(BlendAdapter.getContext(adapter))
                return
            } else {
                (BlendAdapter.getContext(adapter) as BaseAct).showLoading()
                // toList waits for every product; the viewer then opens on the main thread with
                // the loaded list.
                ProductRepository.getProducts(list as MutableList<ProductBean>).toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ productBeanList: List<ProductBean> ->
                        (BlendAdapter.getContext(adapter) as BaseAct).hideLoading()
                        NavigatorHolder.getItemNavigator().showPictures(
                            BlendAdapter.getContext(adapter), position, null, productBeanList as ArrayList<ProductBean>
                        )
                    }, { _: Throwable ->
                        (BlendAdapter.getContext(adapter) as BaseAct).hideLoading()
                    })
                // Returning here keeps the unloaded list from also being shown below.
                return
            }
        }
        // Reached only when the user is not logged in.
        NavigatorHolder.getItemNavigator().showPictures(
            BlendAdapter.getContext(adapter), position, null, list as ArrayList<ProductBean>
        )
    }
}
