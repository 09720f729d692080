/*
 * Runs when a feed item's action fires: it checks login and the user's adzone id, copies the post
 * text to the clipboard, then loads the products and saves their pictures. Control passes from
 * invoke, which shows the activity's loading dialog, to one of two inner consumers on the main
 * thread, and both hide that dialog again. The adapter's context is cast to BaseAct for the
 * loading calls and for saving.
 */
package com.dorrovio.circle.adapter

import app.core.StringDecoder
import app.core.impl.util.AppConfig
import app.core.impl.util.UserManager
import app.core.common.util.clipboard.ClipboardHelper
import app.core.common.util.share.PictureSaver
import app.core.common.util.share.ProductStorage as ProductRepository
import app.core.impl.util.ToastUtils
import com.dorrovio.circle.bean.CircleContentBean
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.util.third.AlibcUtil
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class ItemClickAction(
    private val adapter: BlendAdapter,
    private val holder: BaseViewHolder,
    private val bean: CircleContentBean,
    private val list: List<ProductBean>
) : Function0<Unit> {
    override fun invoke() {
        // When the user is not logged in, login opens and nothing is copied or loaded.
        if (!AppConfig.checkUserAuth()) {
            UserManager.startLogin(BlendAdapter.getContext(adapter))
            return
        }
        val userBean = UserManager.getUser()!!
        val adzoneId = userBean.taobaoAdzoneId
        // A null or blank adzone id sends the user to AlibcUtil.alibcAuth instead, so the loading
        // dialog is never shown on this path.
        if (adzoneId.isNullOrBlank()) {
            AlibcUtil.alibcAuth(BlendAdapter.getContext(adapter))
            return
        }
        (BlendAdapter.getContext(adapter) as BaseAct).showLoading()
        // Copy the text to the clipboard, then save the pictures
        try {
            // Clipboard or toast failures are swallowed, so the picture loading below still runs.
            ClipboardHelper.copy(bean.content)
            ToastUtils.showToast(StringDecoder.decode("h+Loi9LgutbcgdbijOzX"))
        } catch (e: Exception) {
        }
        // toList gathers every emitted product into one list, so a consumer runs once after the
        // source completes, on the main thread because it touches UI.
        ProductRepository.getProducts(list).toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PicturesLoadConsumer(), LoadErrorConsumer())
    }

    private inner class PicturesLoadConsumer : Consumer<List<ProductBean>> {
        override fun accept(productBeanList: List<ProductBean>) {
            (BlendAdapter.getContext(adapter) as BaseAct).hideLoading()
            // Only the pic field of each loaded product is kept, in load order, for PictureSaver.
            val list = ArrayList<String>()
            for (i in productBeanList.indices) {
                list.add(productBeanList[i].pic)
            }
            PictureSaver.save(BlendAdapter.getContext(adapter) as BaseAct, list)
            // Runs only on success, after saving starts; the error consumer skips this call.
            adapter.invokeLoadPage(bean.id)
        }
    }

    /**
     * On failure only the loading dialog is hidden; no message is shown and nothing is saved.
     */
    private inner class LoadErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            (BlendAdapter.getContext(adapter) as BaseAct).hideLoading()
        }
    }
}
