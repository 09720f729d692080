/*
 * Click action that starts sharing a circle product. A logged-out user is sent to login, and the
 * adapter's login callback runs only if login really took effect. A logged-in user without an
 * adzone id is sent to AlibcUtil.openAlibc. Otherwise an item with no share code fetches one from
 * the server, stores it on the item, refreshes the copy text and then shares, while an item that
 * already has a code is shared at once.
 */
package com.dorrovio.circle.adapter

import android.widget.TextView
import app.api.MiscApi
import app.circle.rxerror.IgnoreErrorConsumer
import app.core.impl.util.AppConfig
import app.core.impl.util.UserManager
import app.main.common.navigation.NavigatorHolder
import app.core.impl.net.ApiClient
import com.dorrovio.circle.R
import com.dorrovio.circle.bean.CircleProductBean
import com.dorrovio.common.util.third.AlibcUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ProductShareClick(private val product: CircleProductBean, private val tagView: TextView, private val adapter: CircleAdapter, private val holder: BaseViewHolder, private val item: CircleProductBean) : () -> Unit {
    override fun invoke() {
        if (!AppConfig.loginState.isLoggedIn()) {
            NavigatorHolder.navigator.login(getAdapterContext(adapter), object : BiCallback<ActivityResult> {
                override fun onSuccess(result: RouterResult, data: ActivityResult) {
                    if (AppConfig.loginState.isLoggedIn()) {
                        // A successful router result is not taken as proof, so the login state is
                        // checked again and the callback receives true only then; errors and
                        // cancellation do nothing.
                        getLoginCallback(adapter)?.invoke(true)
                    }
                }

                override fun onError(errorResult: RouterErrorResult) {}
                override fun onCancel(request: RouterRequest?) {}
            })
        } else if (AppConfig.loginState.isLoggedIn()) {
            val taobaoAdzoneId = UserManager.user!!.taobaoAdzoneId
            when {
                taobaoAdzoneId.isNullOrBlank() -> AlibcUtil.openAlibc(getAdapterContext(adapter))
                item.code == null -> {
                    // The request sends the product's first picture, so itempic must hold at least
                    // one entry; the response is handled on the main thread, and errors go to
                    // IgnoreErrorConsumer.
                    ApiClient.apiCreator.create(MiscApi::class.java).getProductShareInfo(
                                    product.product_id, product.itemUrl, product.title, product.itempic[0], product.couponUrl,
                                    1
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer { bean ->
                                item.code = bean.data.code
                                // the view may have been recycled for another product meanwhile
                                if (tagView.tag == product.product_id) {
                                    holder.setText(R.id.copyContentTv, buildCopyContent(adapter, item))
                                }
                                // Sharing proceeds even when the row was recycled, because the
                                // code is stored on the item itself rather than on the view.
                                startShare(adapter, item)
                            }, IgnoreErrorConsumer.instance)
                }
                else -> startShare(adapter, item)
            }
        }
    }
}
