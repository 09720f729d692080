/*
 * Handles a product share tap by obtaining the product's share code and copying it. A logged-out
 * user is routed to login, and the list is refreshed if that login succeeds. A logged-in user
 * without a Taobao adzone id is sent to the Alibc login. Otherwise, a missing code is requested
 * from MiscApi on the io scheduler and applied on the main thread, while an existing code is
 * copied straight away.
 */
package com.dorrovio.circle.adapter

import android.widget.TextView
import app.api.MiscApi
import app.circle.rxerror.LogErrorConsumer
import app.core.impl.net.ApiClient
import com.dorrovio.circle.bean.CircleContentBean
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.util.third.AlibcUtil
import com.chad.library.adapter.base.BaseViewHolder
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import app.main.common.navigation.NavigatorHolder
import app.core.impl.util.AppConfig
import app.core.impl.util.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ShareProductAction(
  private val product: ProductBean,
  private val textView: TextView,
  private val adapter: BlendAdapter,
  private val list: List<*>,
  private val holder: BaseViewHolder,
  private val contentBean: CircleContentBean
) : () -> Unit {
  override fun invoke() {
    if (!AppConfig.loginState.isLoggedIn()) {
      NavigatorHolder.userRouter().login(adapter.context, object : BiCallback<ActivityResult> {
        override fun onSuccess(
          result: RouterResult,
          data: ActivityResult
        ) {
          // Re-checks the login state before refreshing, so the whole list is redrawn only when
          // the user actually ended up logged in.
          if (AppConfig.loginState.isLoggedIn()) {
            adapter.notifyDataSetChanged()
          }
        }

        override fun onError(errorResult: RouterErrorResult) {}

        override fun onCancel(request: RouterRequest?) {}
      })
    } else if (AppConfig.loginState.isLoggedIn()) {
      // Force-unwrapped: inside this branch a current user is expected, and a null user throws
      // here.
      val currentUser = UserManager.currentUser()!!
      val taobaoAdzoneId = currentUser.taobaoAdzoneId
      if (taobaoAdzoneId.isNullOrBlank()) {
        AlibcUtil.login(adapter.context)
      } else if (product.code == null) {
        val couponUrl = product.couponUrl
        val type = product.type
        val picUrl = product.pic
        val title = product.title
        val product_id = product.product_id
        val itemUrl = product.itemUrl
        ApiClient.create(MiscApi::class.java)
          .getProductShareInfo(
            product_id,
            itemUrl,
            title,
            picUrl,
            couponUrl,
            type
          )
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(Consumer {
            product.code = it.data.code
            // Compares the view's tag with the product id so the row text is rewritten only while
            // the view still shows this product, since rows can be rebound during the request; the
            // code is copied either way.
            if (textView.tag == product.product_id) {
              holder.setText(
                com.dorrovio.circle.R.id.copyContentTv,
                adapter.invokeBuildProductCode(product)
              )
            }
            adapter.invokeCopyProductCode(product)
          }, LogErrorConsumer.instance)
      } else {
        adapter.invokeCopyProductCode(product)
      }
    }
  }
}
