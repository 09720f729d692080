/*
 * Wires the flash-sale screen. A slots response picks the hour slot and turns into a product-page
 * request. Pages then replace or extend the adapter. Refresh and load more share the activity's
 * pageIndex: refresh resets it to 1, load more raises it, and a failure rolls it back. All of
 * these classes read and write fields on the one MiaoshaActivity they are given.
 */
package app.core.mall.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.api.ProductApi
import app.core.impl.net.ApiClient
import app.core.impl.router.ProductNavigator
import app.core.impl.ui.Transformers
import app.core.impl.util.ToastUtils
import app.share.dialog.ShareDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrovio.common.bean.DataBean
import com.dorrovio.common.bean.PageBean
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.bean.product.mall.MiaoshaTypesBean
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.mall.R
import com.dorrovio.mall.activity.MiaoshaActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/*
 * The listeners and Rx callbacks of the flash-sale screen (MiaoshaActivity): the time slots, then
 * the chosen slot's products page by page, refresh, load more, item click and the share menu.
 */

/**
 * The screen's message handler on the main thread. The screen (for type-3 accounts) only posts its
 * message on resume and removes it on destroy; the code names no work for the message, so handling
 * it does nothing.
 */
class SafeHandler(act: MiaoshaActivity) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
    }
}

/** Pull to refresh: the first page of the current time slot again. */
class ClickAction(private val act: MiaoshaActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the success consumer replace the list instead of appending to it.
        act.pageIndex = 1
        act.loadList()
    }
}

/** Load more: the next page of the current time slot. */
class LoadMoreHelper(private val act: MiaoshaActivity) : () -> Unit {
    override fun invoke() {
        // The page number goes up before the request; if the request fails, MiaoshaErrorConsumer
        // takes it back down.
        act.pageIndex++
        act.loadList()
    }
}

/** A product opens its detail page. */
class ItemClickListener(private val act: MiaoshaActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter?.getItem(position) as? ProductBean ?: return
        ProductNavigator.openDetail(act, bean.type, bean.product_id, bean)
    }
}

/** The title bar's share menu opens the share sheet. */
class MenuItemListener(private val act: MiaoshaActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        ShareDialog(act).show()
        return true
    }
}

/**
 * The time slots arrive: they are kept on the screen, and the products of the slot chosen by a tab
 * (or, before any choice, the slot the server marks current) are requested for the screen's page.
 */
class MiaoshaLoadSubscriber(private val act: MiaoshaActivity) :
    Function<DataBean<MiaoshaTypesBean>, ObservableSource<DataBean<PageBean<ProductBean>>>> {
    override fun apply(t: DataBean<MiaoshaTypesBean>): ObservableSource<DataBean<PageBean<ProductBean>>> {
        // A response without data becomes an error carrying the server's message, so it reaches
        // the error consumer instead of the products request.
        val slots = t.data ?: return Observable.error(IllegalStateException(t.message))
        act.types = slots.items
        // -1 means no slot has been chosen yet; after the first load hourType keeps its value, so
        // a refresh stays on the slot already shown.
        if (act.hourType == -1) act.hourType = slots.current_hour_type
        // The returned request is what the chain goes on with, asking for the chosen slot at the
        // screen's current page and page size.
        return ApiClient.create(ProductApi::class.java)
            .getSeckillProducts(act.hourType.toString(), act.pageIndex, act.pageSize)
            .compose(Transformers.io())
    }
}

/** A page of products: the first replaces the list, later ones are appended; the last ends it. */
class MiaoshaSuccessConsumer(private val act: MiaoshaActivity) : Consumer<DataBean<PageBean<ProductBean>>> {
    override fun accept(t: DataBean<PageBean<ProductBean>>) {
        // The spinner is stopped first, so it stops whether the page is empty or full.
        act.findViewById<SwipeLayout>(R.id.swipeLayout).isRefreshing = false
        val page = t.data
        // Missing data counts as an empty page; on page 1 that clears the list.
        val items = page?.datas ?: arrayListOf()
        if (act.pageIndex == 1) act.adapter.setNewData(items) else act.adapter.addData(items)
        // With no meta the page is taken as the last, so the footer stops asking for more rather
        // than looping.
        if (page?.meta == null || page.meta.isLast) act.adapter.loadMoreEnd() else act.adapter.loadMoreComplete()
    }
}

/** A failed request ends the refresh, lets the footer retry and says why. */
class MiaoshaErrorConsumer(private val act: MiaoshaActivity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        act.findViewById<SwipeLayout>(R.id.swipeLayout).isRefreshing = false
        // This undoes the load-more increment so a retry asks for the same page: if page 3 fails
        // the index goes back to 2, and the next load more asks for 3 again. Page 1 is never
        // lowered.
        if (act.pageIndex > 1) act.pageIndex--
        act.adapter.loadMoreFail()
        ToastUtils.show(t.message)
    }
}
